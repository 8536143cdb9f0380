/*
 * Memberless documented annotation restricted to annotation types and retained in class files but
 * not at run time; its own RequiresOptIn marking uses level ERROR.
 */
package cj;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.ANNOTATION_TYPE})
@kotlin.annotation.MustBeDocumented
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {kotlin.annotation.AnnotationTarget.ANNOTATION_CLASS})
@RequiresOptIn(
   level = RequiresOptIn.Level.ERROR
)
@SinceKotlin(
   version = "1.3"
)
public @interface f_2 {
}
