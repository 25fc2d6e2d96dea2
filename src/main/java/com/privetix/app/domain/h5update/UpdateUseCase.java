/*
 * Base for the H5 update tasks. A subclass supplies buildObservable, and execute subscribes to it
 * on the subscribe scheduler while results arrive on the observe scheduler. Schedulers and
 * subscriber must be set before execute, and the subscription from the latest run is kept in a
 * field.
 */
package com.privetix.app.domain.h5update;

import com.privetix.app.data.executor.BackgroundExecutor;
import com.privetix.app.data.executor.UiThread;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public abstract class UpdateUseCase {
    protected Scheduler subscribeScheduler;
    protected Scheduler observeScheduler;
    protected Subscriber subscriber;
    protected Subscription subscription;

    public UpdateUseCase()
    {
        // By default, work runs on a scheduler backed by BackgroundExecutor, and results arrive on
        // the UI-thread scheduler.
        this(Schedulers.from(new BackgroundExecutor()),new UiThread().getScheduler());
    }

    public UpdateUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler)
    {
        setSchedulers(subscribeScheduler,observeScheduler);
    }

    /**
     * Null arguments are ignored and the current scheduler is kept; through the two-argument
     * constructor, a null leaves the field null.
     */
    public UpdateUseCase setSchedulers(Scheduler subscribeScheduler, Scheduler observeScheduler)
    {
        if(subscribeScheduler!=null)
        {
            this.subscribeScheduler = subscribeScheduler;
        }
        if(observeScheduler!=null)
        {
            this.observeScheduler = observeScheduler;
        }
        return this;
    }

    Observable applySchedulers(Observable observable)
    {
        return observable.subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    private  <T> Observable.Transformer<T, T> transformer()
    {
        return SchedulerTransformer.create(this);
    }

    protected abstract Observable buildObservable();

    private void subscribeWith(Subscriber subscriber)
    {
        // A new Observable is built on each call, so every execute reruns the whole pipeline and
        // replaces the stored subscription.
        this.subscription = buildObservable().compose(transformer()).subscribe(subscriber);
    }

    public UpdateUseCase setSubscriber(Subscriber subscriber)
    {
        this.subscriber = subscriber;
        return this;
    }

    public void execute()
    {
        // The fallback is stored, so later runs reuse the same LoggingSubscriber instance.
        if(subscriber==null)
        {
            subscriber = new LoggingSubscriber();
        }
        subscribeWith(subscriber);
    }
}
