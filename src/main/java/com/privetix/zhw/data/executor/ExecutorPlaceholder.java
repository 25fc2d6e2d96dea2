/*
 * Empty package-private class with no members, so nothing in it runs.
 */
package com.privetix.zhw.data.executor;

class ExecutorPlaceholder {
}
