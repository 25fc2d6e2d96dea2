/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.privetix.zhw.di.component;

class Scope {}
