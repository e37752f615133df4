/*
 * Runs one of several unrelated background jobs, picked by the type given to a constructor, with
 * three untyped slots holding that job's inputs. Type 0 replays lifecycle callbacks on a fragment.
 * Type 1 stores an install campaign and reports it to stored analytics properties. Types 2 and 5
 * report that a job finished. Type 3 queries the install referrer service and logs its campaign.
 * Type 4 hands an event with app metadata to the measurement engine, and any other type sends a
 * network metric. Callers must fill the slots in the order the type expects, because run casts
 * each slot with no check.
 */
package analytics.dispatch;

import shared.FlagGate;
import shared.FlagSource;
import shared.FlagValue;
import shared.ReferrerService;

import android.app.job.JobParameters;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.common.util.Clock;

import measurement.AppMetadata;
import measurement.AppRecord;
import measurement.EventParcel;
import measurement.JobHelper;
import measurement.JobHost;
import measurement.MeasurementEngine;
import measurement.MeasurementFlags;
import measurement.MeasurementHost;
import measurement.MeasurementLog;
import measurement.ReferrerRequest;
import measurement.ServiceWrapper;

import tracking.AnalyticsBackend;
import tracking.AnalyticsConfig;
import tracking.AnalyticsJobRunner;
import tracking.AnalyticsLogger;
import tracking.AnalyticsPreferences;
import tracking.AnalyticsService;
import tracking.CampaignData;
import tracking.CampaignParser;
import tracking.HitStore;
import tracking.JobCallback;
import tracking.PropertyRecord;

import app.metrics.ApplicationProcessState;
import base.BaseLogger;
import perf.MetricTransport;
import perfproto.AppInfo;
import perfproto.NetworkMetric;
import perfproto.PerfMetric;
import runtime.ScopedHost;
import worker.DoneCallback;
import worker.ThreadChecks;

import java.util.ArrayList;
import java.util.Map;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run: 0 to 5 have their own cases, and every other value falls to the
     * network metric branch.
     */
    public final int type;
    public final Object extra;
    public final Object subject;
    /**
     * target, subject and extra are cast in run according to type, so a wrong slot order fails
     * with ClassCastException when the task runs, not when it is built.
     */
    public final Object target;

    /**
     * Slot order is target, subject, extra. For example, type 0 takes the fragment, the lifecycle
     * callback and the key of its saved bundle, and type 3 takes the referrer request, the
     * referrer service and the service connection.
     */
    public DispatchTask(int type, Object obj1, Object obj2, Object obj3) {
        this.type = type;
        this.target = obj1;
        this.subject = obj2;
        this.extra = obj3;
    }

    /**
     * Used by the job-finished cases (2 and 5): the job parameters go to target, obj1 to subject
     * and obj2 to extra.
     */
    public DispatchTask(Object obj1, Object obj2, JobParameters parameters, int type) {
        this.type = type;
        this.subject = obj1;
        this.extra = obj2;
        this.target = parameters;
    }

    /**
     * Always builds a type 1 task. The campaign string goes to extra and the completion callback
     * to subject; the callback may be null, which run checks before calling it.
     */
    public DispatchTask(AnalyticsBackend backend, String campaign, DoneCallback callback) {
        this.type = 1;
        this.target = backend;
        this.extra = campaign;
        this.subject = callback;
    }

    // The meaning of target, subject and extra depends on the task type.
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Replays the lifecycle callbacks up to the fragment's current state.
                CallbackFragment fragment = (CallbackFragment) this.target;
                // Each stage is gated on state so callbacks fire in order and only up to the stage
                // the fragment has reached; state 1 restores saved state, then 2, 3 and 4 call
                // onStart, onResume and onStop.
                if (fragment.state > 0) {
                    // A null saved state gives onCreate a null bundle; otherwise the callback's
                    // own bundle is picked by the key held in extra.
                    LifecycleCallback callback = (LifecycleCallback) this.subject;
                    Bundle savedState = fragment.savedState;
                    callback.onCreate(savedState != null ? savedState.getBundle((String) this.extra) : null);
                }
                if (((CallbackFragment) this.target).state >= 2) {
                    ((LifecycleCallback) this.subject).onStart();
                }
                if (((CallbackFragment) this.target).state >= 3) {
                    ((LifecycleCallback) this.subject).onResume();
                }
                if (((CallbackFragment) this.target).state >= 4) {
                    ((LifecycleCallback) this.subject).onStop();
                }
                break;
            }
            case 1: {
                AnalyticsService service = ((AnalyticsBackend) this.target).service;
                String campaign = (String) this.extra;
                // A null or empty campaign throws here, before any preference is read, so the
                // completion callback is not run.
                Preconditions.checkNotEmpty(campaign);
                ThreadChecks.checkWorkerThread();
                // A null parse result means the campaign is only logged as invalid; the completion
                // callback below still runs.
                CampaignData data = CampaignParser.parse(service.getContext(), campaign);
                if (data == null) {
                    service.logWarning(campaign, "Parsing failed. Ignoring invalid campaign data");
                } else {
                    AnalyticsPreferences preferences = service.getPreferences();
                    ThreadChecks.checkWorkerThread();
                    preferences.checkInitialized();
                    // An empty stored value is folded into null, so the three-way check below
                    // treats it as no stored campaign.
                    String stored = preferences.prefs.getString("installation_campaign", null);
                    if (TextUtils.isEmpty(stored)) {
                        stored = null;
                    }
                    // Only the first distinct campaign is kept. The same value again is a
                    // duplicate, and a different value is logged at level 6 and dropped without
                    // replacing the stored one.
                    if (campaign.equals(stored)) {
                        service.logDebug("Ignoring duplicate install campaign");
                    } else if (!TextUtils.isEmpty(stored)) {
                        service.logAtLevel(6, "Ignoring multiple install campaigns. original, new", stored, campaign, null);
                    } else {
                        AnalyticsPreferences editPreferences = service.getPreferences();
                        ThreadChecks.checkWorkerThread();
                        editPreferences.checkInitialized();
                        SharedPreferences.Editor editor = editPreferences.prefs.edit();
                        if (TextUtils.isEmpty(campaign)) {
                            editor.remove("installation_campaign");
                        } else {
                            editor.putString("installation_campaign", campaign);
                        }
                        // A failed commit is only logged; the campaign is still reported below
                        // even though it was not saved.
                        if (!editor.commit()) {
                            editPreferences.logDebug("Failed to commit campaign data");
                        }
                        AnalyticsPreferences timePreferences = service.getPreferences();
                        Clock clock = timePreferences.getClock();
                        long startTime = timePreferences.getStartTime();
                        Preconditions.checkNotNull(clock);
                        // Reporting needs a recorded start time and an elapsed time within the
                        // window. For example, start 10,000 ms, now 40,000 ms and a 60,000 ms
                        // window give 30,000 <= 60,000, so it sends. A start time of 0 counts as
                        // none recorded and the campaign is treated as too late.
                        long campaignWindow = (Long) AnalyticsConfig.campaignWindow.value;
                        if (startTime != 0L && SystemClock.elapsedRealtime() - startTime <= campaignWindow) {
                            service.logInfo(data, "Received installation campaign");
                            HitStore store = service.store;
                            store.checkInitialized();
                            ThreadChecks.checkWorkerThread();
                            SQLiteDatabase database = store.getDatabase();
                            Cursor cursor = null;
                            ArrayList<PropertyRecord> properties;
                            try {
                                String[] columns = {"cid", "tid", "adid", "hits_count", "params"};
                                int maxProperties = (Integer) AnalyticsConfig.maxProperties.value;
                                String limit = String.valueOf(maxProperties);
                                // Reads at most maxProperties rows with app_uid "0"; the limit
                                // goes to SQLiteDatabase.query as a string.
                                cursor = database.query("properties", columns, "app_uid=?",
                                        new String[]{"0"}, null, null, null, limit);
                                properties = new ArrayList<>();
                                if (cursor.moveToFirst()) {
                                    do {
                                        String clientId = cursor.getString(0);
                                        String trackerId = cursor.getString(1);
                                        // adid is stored as an integer; any non-zero value reads
                                        // as true.
                                        boolean adId = cursor.getInt(2) != 0;
                                        long hitsCount = cursor.getInt(3);
                                        Map<String, String> params = store.parseParams(cursor.getString(4));
                                        // Rows with an empty client id or tracker id are skipped
                                        // with a warning rather than sent.
                                        if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(trackerId)) {
                                            properties.add(new PropertyRecord(clientId, trackerId, adId, hitsCount, params));
                                        } else {
                                            store.logWarningPair(clientId, trackerId,
                                                    "Read property with empty client id or tracker id");
                                        }
                                    } while (cursor.moveToNext());
                                }
                                // A row count equal to the limit suggests the query was cut short,
                                // so some properties may get no campaign hit.
                                if (properties.size() >= maxProperties) {
                                    store.logDebug("Sending hits to too many properties. Campaign report might be incorrect");
                                }
                            } catch (SQLiteException e) {
                                // The error is logged and rethrown, so the send loop and the
                                // completion callback below do not run.
                                store.logError(e, "Error loading hits from the database");
                                throw e;
                            } finally {
                                // The cursor is closed on both the success path and the error
                                // path.
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            // Each loaded property gets its own campaign hit, built from the same
                            // parsed data.
                            for (PropertyRecord property : properties) {
                                service.sendCampaign(property, data);
                            }
                        } else {
                            service.logWarning(data, "Campaign received too late, ignoring");
                        }
                    }
                }
                // Runs on every path that does not throw, including invalid, duplicate,
                // conflicting and late campaigns.
                Runnable callback = (Runnable) this.subject;
                if (callback != null) {
                    callback.run();
                }
                break;
            }
            case 2: {
                AnalyticsJobRunner runner = (AnalyticsJobRunner) this.subject;
                BaseLogger logger = (AnalyticsLogger) this.extra;
                JobParameters parameters = (JobParameters) this.target;
                logger.logInfo("AnalyticsJobService processed last dispatch request");
                ((JobCallback) runner.service).onJobDone(parameters);
                break;
            }
            case 3: {
                // Slots for this type: target is the request, subject is the bound service
                // (possibly null) and extra is the connection to unbind afterwards.
                ReferrerRequest request = (ReferrerRequest) this.target;
                ScopedHost scope = request.owner;
                String packageName = request.packageName;
                ReferrerService referrerService = (ReferrerService) this.subject;
                ServiceConnection connection = (ServiceConnection) this.extra;
                ((MeasurementHost) scope.host).getScheduler().checkOnWorkerThread();
                BaseBundle response;
                // A missing service is logged and treated like an empty response, so control still
                // reaches the unbind step.
                if (referrerService == null) {
                    ((MeasurementHost) scope.host).getLog().warning
                            .log("Attempting to use Install Referrer Service while it is not initialized");
                    response = null;
                } else {
                    Bundle query = new Bundle();
                    query.putString("package_name", packageName);
                    try {
                        // Any exception from the call is logged with its message and turned into a
                        // null response rather than propagated.
                        response = referrerService.getInstallReferrer(query);
                        if (response == null) {
                            ((MeasurementHost) scope.host).getLog().error.log("Install Referrer Service returned a null response");
                            response = null;
                        }
                    } catch (Exception e) {
                        ((MeasurementHost) scope.host).getLog().error
                                .logValue(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                        response = null;
                    }
                }
                ((MeasurementHost) scope.host).getScheduler().checkOnWorkerThread();
                // A labelled block, so a missing click timestamp can leave the parsing early and
                // still reach the unbind below.
                referrerCheck:
                if (response != null) {
                    // Seconds become milliseconds, for example 1,500 s gives 1,500,000 ms. A
                    // missing key defaults to 0, which marks the response as unusable.
                    long installTime = response.getLong("install_begin_timestamp_seconds", 0L) * 1000L;
                    if (installTime == 0L) {
                        ((MeasurementHost) scope.host).getLog().warning
                                .log("Service response is missing Install Referrer install timestamp");
                    } else {
                        String referrer = response.getString("install_referrer");
                        // Null and empty referrers are both rejected.
                        if (referrer != null && !referrer.isEmpty()) {
                            ((MeasurementHost) scope.host).getLog().verbose.logValue(referrer, "InstallReferrer API result");
                            Bundle campaign = ((MeasurementHost) scope.host).getUtils()
                                    .parseCampaignUri(Uri.parse(referrer.length() != 0 ? "?".concat(referrer) : new String("?")));
                            if (campaign == null) {
                                ((MeasurementHost) scope.host).getLog().error
                                        .log("No campaign params defined in Install Referrer result");
                            } else {
                                String medium = campaign.getString("medium");
                                // Any medium other than a missing value, "(not set)" or "organic"
                                // (compared ignoring case) counts as paid and must carry a click
                                // timestamp.
                                boolean paidCampaign = medium != null && !"(not set)".equalsIgnoreCase(medium)
                                        && !"organic".equalsIgnoreCase(medium);
                                if (paidCampaign) {
                                    long clickTime = response.getLong("referrer_click_timestamp_seconds", 0L) * 1000L;
                                    if (clickTime == 0L) {
                                        ((MeasurementHost) scope.host).getLog().error
                                                .log("Install Referrer is missing click timestamp for ad campaign");
                                        // Skips all remaining logging and goes to the unbind step,
                                        // so this campaign is not recorded.
                                        break referrerCheck;
                                    }
                                    campaign.putLong("click_timestamp", clickTime);
                                }
                                // The install time saved when a campaign is logged works as a
                                // dedupe key, so the same install is logged only once.
                                if (installTime == ((MeasurementHost) scope.host).getPrefs().referrerTimestamp.get()) {
                                    ((MeasurementHost) scope.host).getLog().verbose
                                            .log("Install Referrer campaign has already been logged");
                                } else {
                                    ((FlagValue) FlagSource.supplier.get()).read();
                                    // The campaign is logged when the gate flag is off, or when
                                    // the host reports itself enabled. Otherwise nothing is stored
                                    // and the same install can be tried again later.
                                    if (!((MeasurementHost) scope.host).config.getFlag(null, MeasurementFlags.referrerGate)
                                            || ((MeasurementHost) scope.host).isEnabled()) {
                                        ((MeasurementHost) scope.host).getPrefs().referrerTimestamp.set(installTime);
                                        ((MeasurementHost) scope.host).getLog().verbose
                                                .logValue("referrer API", "Logging Install Referrer campaign from sdk with ");
                                        // Tags the bundle with "referrer API" under _cis, before
                                        // it is logged as a _cmp event with origin "auto".
                                        campaign.putString("_cis", "referrer API");
                                        ((MeasurementHost) scope.host).getEventLogger().logEvent("auto", "_cmp", campaign);
                                    }
                                }
                            }
                        } else {
                            ((MeasurementHost) scope.host).getLog().error.log("No referrer defined in Install Referrer response");
                        }
                    }
                }
                // Unbinding happens on every path through this case, failures included, whenever a
                // connection was supplied.
                if (connection != null) {
                    ConnectionTracker.getInstance().unbindService(((MeasurementHost) scope.host).context, connection);
                }
                break;
            }
            case 4: {
                ((ServiceWrapper) this.target).engine.ensureInitialized();
                MeasurementEngine engine = ((ServiceWrapper) this.target).engine;
                EventParcel event = (EventParcel) this.subject;
                String appId = (String) this.extra;
                AppRecord app = engine.getStorage().getApp(appId);
                // The event is dropped, with a debug log, when no app record is stored or the
                // record has no registration id.
                if (app != null && !TextUtils.isEmpty(app.getRegistrationId())) {
                    // A null result means the package was not found: this only logs (not for _ui
                    // events) and still sends the event. An explicit false drops it.
                    Boolean versionMatches = engine.matchesAppVersion(app);
                    if (versionMatches == null) {
                        if (!"_ui".equals(event.name)) {
                            engine.host.getLog().warning.logValue(MeasurementLog.wrapAppId(appId), "Could not find package. appId");
                        }
                    } else if (!versionMatches) {
                        engine.host.getLog().error.logValue(MeasurementLog.wrapAppId(appId), "App version does not match; dropping event. appId");
                        return;
                    }
                    String instanceId = app.getInstanceId();
                    String registrationId = app.getRegistrationId();
                    long versionCode = app.getVersionCode();
                    app.host.getScheduler().checkOnWorkerThread();
                    String versionName = app.versionName;
                    app.host.getScheduler().checkOnWorkerThread();
                    long sdkVersion = app.sdkVersion;
                    app.host.getScheduler().checkOnWorkerThread();
                    long checksum = app.checksum;
                    app.host.getScheduler().checkOnWorkerThread();
                    boolean collectionEnabled = app.collectionEnabled;
                    String secondaryId = app.getSecondaryId();
                    app.host.getScheduler().checkOnWorkerThread();
                    long moduleVersion = app.moduleVersion;
                    boolean adTrackingEnabled = app.isAdTrackingEnabled();
                    app.host.getScheduler().checkOnWorkerThread();
                    boolean idReportingEnabled = app.idReportingEnabled;
                    String groupId = app.getGroupId();
                    app.host.getScheduler().checkOnWorkerThread();
                    Boolean adsAllowed = app.adsAllowed;
                    app.host.getScheduler().checkOnWorkerThread();
                    long trackingTime = app.trackingTime;
                    ArrayList eventList = app.getEventList();
                    FlagGate.check();
                    // extraId is included only when the appMetadataGate flag is on for this app's
                    // id; otherwise it is null.
                    String extraId = engine.host.config.getFlag(app.getAppId(), MeasurementFlags.appMetadataGate) ? app.getExtraId() : null;
                    // AppMetadata takes its arguments by position. The literal null, false, 0L and
                    // 0 slots are fixed values, so moving an app field into the wrong position
                    // corrupts the metadata with no error.
                    engine.handleEvent(event, new AppMetadata(appId, instanceId, registrationId, versionCode, versionName,
                            sdkVersion, checksum, null, collectionEnabled, false, secondaryId, moduleVersion, 0L, 0,
                            adTrackingEnabled, idReportingEnabled, false, groupId, adsAllowed, trackingTime, eventList, extraId));
                } else {
                    engine.host.getLog().debug.logValue(appId, "No app data available; dropping event");
                }
                break;
            }
            case 5: {
                JobHelper helper = (JobHelper) this.subject;
                MeasurementLog log = (MeasurementLog) this.extra;
                JobParameters parameters = (JobParameters) this.target;
                log.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobHost) helper.context).onJobFinished(parameters);
                break;
            }
            default: {
                // Reached by any type outside 0 to 5.
                final MetricTransport transport = (MetricTransport) this.target;
                final NetworkMetric metric = (NetworkMetric) this.subject;
                final ApplicationProcessState state = (ApplicationProcessState) this.extra;
                // When the transport is not ready the metric is dropped with nothing logged.
                if (transport.isReady()) {
                    if (transport.logEnabled) {
                        long duration;
                        if (!metric.hasDuration()) {
                            duration = 0L;
                        } else {
                            duration = metric.getDuration();
                        }
                        long responseSize;
                        if (metric.hasResponseSize()) {
                            responseSize = metric.getResponseSize();
                        } else {
                            responseSize = 0L;
                        }
                        String.format("Logging NetworkRequestMetric - %s %db %dms,", metric.getUrl(), responseSize, duration / 1000L);
                    }
                    transport.prepare();
                    final PerfMetric.MetricBuilder builder = PerfMetric.newBuilder();
                    final AppInfo.AppInfoBuilder appInfo = transport.appInfoBuilder;
                    // The transport's shared app info builder is given this metric's process state
                    // before it is attached to the new metric.
                    appInfo.setProcessState(state);
                    builder.setAppInfo(appInfo);
                    // If the builder has already been built, it is copied before being changed, so
                    // the message built earlier stays unchanged.
                    if (builder.built) {
                        builder.copyOnWrite();
                        builder.built = false;
                    }
                    PerfMetric.setNetworkMetric(builder.instance, metric);
                    // Sends one metric that wraps the network metric together with the app info.
                    transport.send((PerfMetric) builder.build());
                }
                break;
            }
        }
    }
}
