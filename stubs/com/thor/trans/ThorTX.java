// Stand-in for the outside framework com.thor.*, which cannot be had: the annotated method runs in a
// transaction of Spring's transaction support.
package com.thor.trans;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.transaction.annotation.Transactional;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Transactional
public @interface ThorTX {
}
