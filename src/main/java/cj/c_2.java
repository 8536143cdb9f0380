/*
 * Memberless documented annotation usable on types, fields, methods, parameters, constructors,
 * local variables and annotation types. It is kept in class files but is not visible through
 * reflection at run time. It is itself marked with f1_2 at level ERROR.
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
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE, ElementType.ANNOTATION_TYPE})
@ni.c_2
@ni.e_2(ni.a_2.BINARY)
@ni.f_2(allowedTargets = {ni.b_2.CLASS, ni.b_2.ANNOTATION_CLASS, ni.b_2.PROPERTY, ni.b_2.FIELD, ni.b_2.LOCAL_VARIABLE, ni.b_2.VALUE_PARAMETER, ni.b_2.CONSTRUCTOR, ni.b_2.FUNCTION, ni.b_2.PROPERTY_GETTER, ni.b_2.PROPERTY_SETTER, ni.b_2.TYPEALIAS})
@f1_2(
   level = f1_2.a_2.ERROR
)
@j1_2(
   version = "1.9"
)
public @interface c_2 {
}
