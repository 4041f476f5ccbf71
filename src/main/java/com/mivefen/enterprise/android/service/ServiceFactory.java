/*
 * Lazily builds one process-wide ServiceFactory, synchronized on the class so concurrent first
 * calls still create a single instance, and through it gives every caller the same
 * SchedulerService.
 */
package com.mivefen.enterprise.android.service;

import com.mivefen.enterprise.android.service.scheduler.SchedulerService;

public class ServiceFactory {
    private static ServiceFactory mInstance;

    private SchedulerService mSchedulerService;


    private ServiceFactory() {
        mSchedulerService = new SchedulerService();
    }

    public synchronized static ServiceFactory getInstance() {
        if(mInstance == null) mInstance = new ServiceFactory();
        return mInstance;
    }

    public SchedulerService getSchedulerService() {
        return mSchedulerService;
    }

}
