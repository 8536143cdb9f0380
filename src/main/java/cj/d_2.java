/*
 * Memberless documented annotation that can only annotate other annotation types; CLASS retention
 * keeps it in class files but hides it from reflection.
 */
package cj;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mi.f1_2;
import mi.j1_2;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.ANNOTATION_TYPE})
@ni.c_2
@ni.e_2(ni.a_2.BINARY)
@ni.f_2(allowedTargets = {ni.b_2.ANNOTATION_CLASS})
@f1_2
@j1_2(
   version = "1.8"
)
public @interface d_2 {
}
