package com.renrira.ssms.common;

import java.util.concurrent.Callable;

/**
 * Runs expressions whose failure the caller does without.
 */
public final class ExceptionHandler {

    private ExceptionHandler() {
    }

    public static final class TryExpression {

        private TryExpression() {
        }

        /** The expression's value; fallback when it throws. */
        public static <T> T executeAndGet(Callable<T> expression, T fallback) {
            try {
                return expression.call();
            } catch (Exception e) {
                return fallback;
            }
        }
    }
}
