/*
 * Uploads queued event files one at a time, oldest first, while the app is paused. Two preference
 * entries, a start name and an end name, bound a numbered run of JSON files in the app's files
 * directory. Each scheduled run reads the start file and posts it through RestClient. On a
 * status-1 reply it deletes the file and advances the start name, and it clears both names after
 * the last file. schedule() hands a Runnable to the shared SchedulerService, and mShouldRun acts
 * as a gate so at most one run is queued; the run's outcomes and cancel() reopen the gate so
 * another schedule() can queue.
 */
package com.mivefen.enterprise.android.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.mivefen.enterprise.android.App;
import com.mivefen.enterprise.android.feature.AnalyticsFeature;
import com.mivefen.enterprise.android.model.AppData;
import com.mivefen.enterprise.android.service.scheduler.SchedulerService;
import com.mivefen.enterprise.android.utils.JBLUtils;
import com.mivefen.enterprise.android.webservice.response.DynamicActivityTrackResponse;
import com.mivefen.enterprise.android.webservice2.JBLRetrofitCallback;
import com.mivefen.enterprise.android.webservice2.RestClient;

import java.io.File;
import java.util.Date;
import java.util.concurrent.ScheduledFuture;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class EventLimiter {
    private  ScheduledFuture<?> mTask;
    /**
     * Gate for schedule(): true means no run is pending. It starts true so the first schedule()
     * queues at once.
     */
    private boolean mShouldRun =true;
    /**
     * Delay passed to SchedulerService.schedule for each run.
     */
    private long mPollingTimeMillis;
    private long mScheduledTime;
    private final SchedulerService mSchedulerService;
    /**
     * Consecutive-failure counts. The first is for uploads, and rescheduling stops on the fourth
     * failure. The second is for deletes that left the file in place, and the upload loop stops on
     * the fifth.
     */
    private int mConnectionFailedcounter,mdeleteFailedCounter;
    private AppData mAppData;
    private SharedPreferences mPreferences;
    public EventLimiter(){
        mSchedulerService = ServiceFactory.getInstance().getSchedulerService();
        mAppData = App.appData();
        mPreferences = App.getAppContext().getSharedPreferences(JBLUtils.PREFERENCE, Context.MODE_PRIVATE );
    }




    /**
     * Synchronized so the check and clear of mShouldRun happen together with respect to other
     * schedule() calls, including those made from network callbacks. A call while a run is pending
     * does nothing.
     */
    public synchronized void schedule() {
            if (mShouldRun) {
                mTask = scheduleOnExecutor(getRunnable());
                mShouldRun = false;
            }

    }

    /**
     * mShouldRun is set again when the pending task is cancelled, so a later schedule() can queue.
     */
    public void cancel(){
        if(mTask != null) {
            // cancel(true) returns false once the task has already run or finished, and in that
            // case the gate is left for the run itself to reopen.
            if (mTask.cancel(true)) {
                mShouldRun = true;
            }
        }
    }

    private ScheduledFuture<?> scheduleOnExecutor(Runnable runnable) {
        return mSchedulerService.schedule(runnable, (mPollingTimeMillis));

    }

    private boolean previousTaskDone() {
        return mTask == null || mTask.isDone();
    }

    /**
     * Each call returns a new Runnable that works on this limiter's shared fields and preferences.
     */
    private Runnable getRunnable() {


       return new Runnable() {

            @Override
            public void run() {
                    // Sending happens only while App.mApplicationPaused is true. Otherwise the run
                    // just reopens the gate and ends without queueing another run.
                    if(!App.mApplicationPaused){
                        Timber.d("========> Application running Not doing anything");
                        mShouldRun = true;
                    }else{
                        long mytime = new Date().getTime();
                        Timber.d("Runnable working CurrentTime :%s, scheduleTime : %s",mytime,mScheduledTime);

                        // Holds the name of the oldest unsent file. A null or invalid name means
                        // nothing is queued, and the else branch below only reopens the gate.
                        final String startFileName = mPreferences.getString("ClevertapStart", null);
                        if (JBLUtils.isValidString(startFileName)) {
                            File file = new File(App.getAppContext().getFilesDir(), startFileName);
                            JsonElement jsonElement = JBLUtils.jsonElementFromFile(file);

                            if (jsonElement != null) {

                                // The request is asynchronous, so all bookkeeping below runs in
                                // the callback after run() has already returned.
                                RestClient.get().sendCleverTapEvent(jsonElement)
                                        .enqueue(new JBLRetrofitCallback<DynamicActivityTrackResponse>() {
                                            @Override
                                            public void onResponse(Call<DynamicActivityTrackResponse> call, Response<DynamicActivityTrackResponse> response) {
                                                DynamicActivityTrackResponse dynamicActivityTrackResponse = response.body();
                                                // A missing body, as Retrofit gives for an HTTP
                                                // error, or a status other than 1 counts as a failed
                                                // upload, the same as a transport failure in
                                                // onFailure.
                                                if (dynamicActivityTrackResponse == null) {
                                                    Timber.e("DRAT api response is null, counting this as failure");
                                                    handleDratApiFailure();
                                                } else {
                                                    if (dynamicActivityTrackResponse.getStatus() != 1) {
                                                        Timber.e("DRAT api response status is not 1, counting this as failure");
                                                        handleDratApiFailure();
                                                    } else {
                                                        // A successful upload ends any streak of connection
                                                        // failures.
                                                        mConnectionFailedcounter = 0;
                                                        // Rebuilt from the preference rather than from the
                                                        // captured startFileName. Both name the same file
                                                        // unless the preference changed in between.
                                                        File file = new File(App.getAppContext().getFilesDir(), mPreferences.getString("ClevertapStart", null));
                                                        Timber.d("Event Limiter :File to be deleted =================== %s",startFileName);
                                                        JBLUtils.deleteFile(file);
                                                        // Success is judged by the file being gone, not by
                                                        // any result from deleteFile.
                                                        if (!file.exists()) {

                                                            //** Delete file successful
                                                            mdeleteFailedCounter = 0;
                                                            //** First fetch the start file
                                                            String startFileName = mPreferences.getString("ClevertapStart", null);
                                                            //** Now get the endfile name
                                                            String lastFile = mPreferences.getString("ClevertapEnd", null);
                                                            // File numbers are the digits left after stripping
                                                            // everything else. If the start name holds 3 and the
                                                            // end name holds 5, 3 < 5, so start becomes
                                                            // "clevertap4" and another run follows. A name with
                                                            // no digits makes parseInt throw
                                                            // NumberFormatException.
                                                            int starfilecount = Integer.parseInt(startFileName.replaceAll("[^0-9]", ""));
                                                            int lastfilecount = Integer.parseInt(lastFile.replaceAll("[^0-9]", ""));
                                                            if (starfilecount < lastfilecount) {
                                                                starfilecount++;
                                                                mPreferences.edit().putString("ClevertapStart", "clevertap" + starfilecount).apply();
                                                                Timber.d("Event Limiter :New Start File Name ============ %s",mPreferences.getString("ClevertapStart",null));
                                                            } else if (starfilecount == lastfilecount) {

                                                                // Equal numbers mean the last file was just sent.
                                                                // Both names are cleared and
                                                                // AnalyticsFeature.fileCounter is reset to 0, and
                                                                // with the end name now null, no further run is
                                                                // scheduled below.
                                                                mPreferences.edit().putString("ClevertapEnd", null).apply();
                                                                mPreferences.edit().putString("ClevertapStart", null).apply();
                                                                AnalyticsFeature.fileCounter = 0;
                                                                Timber.d("Event Limiter :This is the last file to be deleted %s",startFileName);
                                                                Timber.d("Event Limiter :All files send... Now setting start and end file to null ============");
                                                            }
                                                        } else {
                                                            //** File did not get deleted
                                                            if (mdeleteFailedCounter > 3) {
                                                                Timber.d("unable to delete files..will not send event data now");
                                                                // On the fifth consecutive failed delete the
                                                                // callback returns before reopening the gate.
                                                                // mShouldRun then stays false, so later schedule()
                                                                // calls do nothing until something sets it true.
                                                                return;
                                                            }
                                                            // The start name is not advanced, so the next run
                                                            // resends the same file and tries the delete again.
                                                            mdeleteFailedCounter++;
                                                        }

                                                        // The gate must reopen first, or schedule() would
                                                        // ignore the call. Another run is queued only while
                                                        // an end name is still stored.
                                                        mShouldRun = true;
                                                        if (mPreferences.getString("ClevertapEnd", null) != null) {
                                                            schedule();
                                                        }
                                                   }

                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<DynamicActivityTrackResponse> call, Throwable t) {
                                                handleDratApiFailure();
                                            }
                                        });

                            }
                        } else {
                            mShouldRun = true;
                        }
                    }
                    }
                    };
    }

    /**
     * Shared by the null-body, bad-status and onFailure paths. Counter values 1 to 3 reschedule.
     * At 4 rescheduling stops, but the gate stays open, so an outside schedule() can start again,
     * and a later success resets the counter.
     */
    private void handleDratApiFailure() {
        mShouldRun = true;
        Timber.d("Failed to send event file.Rescheduling..");
        mConnectionFailedcounter++;
        if(mConnectionFailedcounter >3){
            Timber.d("Failed to connect with servers...No more rescheduling");
        }else {
            schedule();
        }
    }


}
