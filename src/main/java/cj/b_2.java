/*
 * Memberless marker annotation for type declarations, retained only in source, so class files and
 * reflection never see it.
 */
package cj;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;
import kotlin.ExperimentalStdlibApi;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = {kotlin.annotation.AnnotationTarget.CLASS})
@ExperimentalStdlibApi
@SinceKotlin(
   version = "2.2"
)
public @interface b_2 {
}
