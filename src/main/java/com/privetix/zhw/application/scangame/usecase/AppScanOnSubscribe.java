/*
 * Links Observable.create to AppScanner: each subscription calls scanner.scan with that
 * subscriber, so every subscriber starts its own scan of installed packages.
 */
package com.privetix.zhw.application.scangame.usecase;

import rx.Observable;
import rx.Subscriber;

final class AppScanOnSubscribe implements Observable.OnSubscribe {

    private final AppScanner scanner;

    private AppScanOnSubscribe(AppScanner scanner) {
        this.scanner = scanner;
    }

    public static Observable.OnSubscribe create(final AppScanner scanner) {
        return new AppScanOnSubscribe(scanner);
    }

    @Override public void call(Object o) {
        scanner.scan((Subscriber) o);
    }
}
