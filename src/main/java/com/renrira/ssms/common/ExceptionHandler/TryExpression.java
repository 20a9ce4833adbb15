package com.renrira.ssms.common.ExceptionHandler;

import android.util.Log;

/** Runs a block whose failure should not stop the caller: any exception is logged and dropped. */
public final class TryExpression {

    public interface Expression {
        void run() throws Exception;
    }

    private TryExpression() {
    }

    public static void execute(Expression expression) {
        try {
            expression.run();
        } catch (Exception e) {
            Log.w("TryExpression", "Skipped: " + e);
        }
    }

    /** The expression's value; fallback when it throws. */
    public static <T> T executeAndGet(java.util.concurrent.Callable<T> expression, T fallback) {
        try {
            return expression.call();
        } catch (Exception e) {
            return fallback;
        }
    }
}
