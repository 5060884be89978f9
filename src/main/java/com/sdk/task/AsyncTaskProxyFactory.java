/*
 * Builds a dynamic proxy around a target object and sends every call through one handler. The
 * handler checks the called method for AsyncMethod. If the annotation is present, the call is
 * queued on a shared cached thread pool. Otherwise it runs directly, and any exception from the
 * target is unwrapped.
 */
package com.sdk.task;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Wraps a manager in a proxy of its interfaces: methods marked @AsyncMethod run on a background
 * thread (their result is dropped), all others run at once on the caller's thread.
 */
public class AsyncTaskProxyFactory {

    /**
     * Every proxy shares this pool; a cached pool reuses idle threads and starts new ones when all
     * are busy.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    @SuppressWarnings("unchecked")
    public static <T> T getProxy(final T target) {
        // Only the interfaces that the target's own class declares are proxied, not those
        // inherited through a superclass, and the result can only be cast to one of them.
        Class<?> type = target.getClass();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), type.getInterfaces(), new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                // The Method passed to the handler belongs to the proxied interface, so the
                // annotation only counts when it is on the interface's declaration.
                if (method.isAnnotationPresent(AsyncMethod.class)) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                method.invoke(target, args);
                            } catch (Exception e) {
                                // Exceptions from a background call are only printed; the caller
                                // has already returned and never sees them.
                                e.printStackTrace();
                            }
                        }
                    });
                    return null;
                }
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    // Rethrowing the cause makes the target's own exception reach the caller, as
                    // if it had been called directly, instead of the reflection wrapper.
                    throw e.getCause();
                }
            }
        });
    }
}
