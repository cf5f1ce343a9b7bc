/*
 * Dagger scope: a binding marked with it, such as SplashApi, is built once per component that
 * carries this scope.
 */
package com.soldavex.koliatmj.di.splash;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SplashScope {
}
