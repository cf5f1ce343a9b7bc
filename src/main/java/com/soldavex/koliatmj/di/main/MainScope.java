/*
 * A scope annotation. Bindings marked with it exist once per component that carries it, as
 * MainModule's adapters do. Runtime retention keeps it visible through reflection.
 */
package com.soldavex.koliatmj.di.main;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MainScope {
}
