/*
 * Memberless marker annotation for type declarations, retained only in source, so class files and
 * reflection never see it.
 */
package cj;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mi.j1_2;
import mi.u_2;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
@ni.e_2(ni.a_2.SOURCE)
@ni.f_2(allowedTargets = {ni.b_2.CLASS})
@u_2
@j1_2(
   version = "2.2"
)
public @interface b_2 {
}
