/*
 * Inserts either prompt history items or WorkManager WorkSpec rows, chosen by a final variant.
 * createQuery and bind both switch on that variant, so the SQL and the parameter binding for one
 * instance always agree. History rows use insert-or-replace, while WorkSpec rows use
 * insert-or-ignore, so a WorkSpec whose id already exists leaves the stored row unchanged. Enums
 * are stored as small integers, Data payloads and content URI triggers as blobs, and a null
 * constraints object leaves every constraint column NULL.
 */
package app.cyraro.data;

import android.os.Build;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * The adapter uses the raw EntityInsertionAdapter type, so bind receives each value as Object and
 * casts it. Passing a value of the wrong type for the variant fails with ClassCastException.
 */
public final class SwitchedInsertAdapter extends EntityInsertionAdapter {
    // 0 inserts prompt history rows, any other value inserts WorkSpec rows.
    public final int variant;

    public SwitchedInsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "INSERT OR REPLACE INTO `CyraroHistoryEntity` (`prompt`,`createdAt`,`inputImagePath`) VALUES (?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `WorkSpec` (`id`,`state`,`worker_class_name`,`input_merger_class_name`,`input`,`output`,`initial_delay`,`interval_duration`,`flex_duration`,`run_attempt_count`,`backoff_policy`,`backoff_delay_duration`,`period_start_time`,`minimum_retention_duration`,`schedule_requested_at`,`run_in_foreground`,`out_of_quota_policy`,`required_network_type`,`requires_charging`,`requires_device_idle`,`requires_battery_not_low`,`requires_storage_not_low`,`trigger_content_update_delay`,`trigger_max_content_delay`,`content_uri_triggers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Variant 0 binds history items, and every other variant takes the WorkSpec path, matching
        // createQuery.
        switch (this.variant) {
            case 0:
                // Three parameters are bound in the order of the history insert: prompt,
                // createdAt, then inputImagePath.
                ImazhPromptHistoryItem cyraroPromptHistoryItem = (ImazhPromptHistoryItem) value;
                statement.bindString(1, cyraroPromptHistoryItem.prompt);
                statement.bindLong(2, cyraroPromptHistoryItem.createdAt);
                statement.bindString(3, cyraroPromptHistoryItem.inputImagePath);
                return;
            default:
                // Positions 1 to 25 follow the column list of the WorkSpec insert.
                WorkSpec workSpec = (WorkSpec) value;
                if (workSpec.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, workSpec.id);
                }
                // The state is stored as WorkManager's integer code from WorkTypeConverters.
                statement.bindLong(2, WorkTypeConverters.stateToInt(workSpec.state));
                if (workSpec.workerClassName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, workSpec.workerClassName);
                }
                if (workSpec.inputMergerClassName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, workSpec.inputMergerClassName);
                }
                // Input and output Data are serialized to bytes, and a null byte array binds as
                // SQL NULL.
                byte[] inputBytes = Data.toByteArrayInternal(workSpec.input);
                if (inputBytes == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, inputBytes);
                }
                byte[] outputBytes = Data.toByteArrayInternal(workSpec.output);
                if (outputBytes == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, outputBytes);
                }
                statement.bindLong(7, workSpec.initialDelay);
                statement.bindLong(8, workSpec.intervalDuration);
                statement.bindLong(9, workSpec.flexDuration);
                statement.bindLong(10, workSpec.runAttemptCount);
                int backoffValue;
                // EXPONENTIAL is stored as 0 and LINEAR as 1. Any other policy throws, which
                // aborts the bind for this row.
                switch (workSpec.backoffPolicy) {
                    case EXPONENTIAL:
                        backoffValue = 0;
                        break;
                    case LINEAR:
                        backoffValue = 1;
                        break;
                    default:
                        throw new IllegalArgumentException("Could not convert " + workSpec.backoffPolicy + " to int");
                }
                statement.bindLong(11, backoffValue);
                statement.bindLong(12, workSpec.backoffDelayDuration);
                // lastEnqueueTime fills the period_start_time column, so that column holds the
                // last enqueue time.
                statement.bindLong(13, workSpec.lastEnqueueTime);
                statement.bindLong(14, workSpec.minimumRetentionDuration);
                statement.bindLong(15, workSpec.scheduleRequestedAt);
                // The expedited flag fills the run_in_foreground column as 1 or 0.
                statement.bindLong(16, workSpec.expedited ? 1 : 0);
                int quotaValue;
                // RUN_AS_NON_EXPEDITED_WORK_REQUEST is stored as 0 and DROP_WORK_REQUEST as 1. Any
                // other value throws.
                switch (workSpec.outOfQuotaPolicy) {
                    case RUN_AS_NON_EXPEDITED_WORK_REQUEST:
                        quotaValue = 0;
                        break;
                    case DROP_WORK_REQUEST:
                        quotaValue = 1;
                        break;
                    default:
                        throw new IllegalArgumentException("Could not convert " + workSpec.outOfQuotaPolicy + " to int");
                }
                statement.bindLong(17, quotaValue);
                Constraints constraints = workSpec.constraints;
                if (constraints != null) {
                    int networkValue;
                    // Network types map to 0 through 4 in the order listed, so CONNECTED is stored
                    // as 1 and METERED as 4.
                    switch (constraints.getRequiredNetworkType()) {
                        case NOT_REQUIRED:
                            networkValue = 0;
                            break;
                        case CONNECTED:
                            networkValue = 1;
                            break;
                        case UNMETERED:
                            networkValue = 2;
                            break;
                        case NOT_ROAMING:
                            networkValue = 3;
                            break;
                        case METERED:
                            networkValue = 4;
                            break;
                        default:
                            // TEMPORARILY_UNMETERED is stored as 5 only on API level R or higher.
                            // On older releases, or for any other unlisted type, the bind throws.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || constraints.getRequiredNetworkType() != NetworkType.TEMPORARILY_UNMETERED) {
                                throw new IllegalArgumentException("Could not convert " + constraints.getRequiredNetworkType() + " to int");
                            }
                            networkValue = 5;
                            break;
                    }
                    statement.bindLong(18, networkValue);
                    // Each boolean constraint is stored as 1 or 0, and the two content trigger
                    // delays are stored as milliseconds.
                    statement.bindLong(19, constraints.requiresCharging() ? 1 : 0);
                    statement.bindLong(20, constraints.requiresDeviceIdle() ? 1 : 0);
                    statement.bindLong(21, constraints.requiresBatteryNotLow() ? 1 : 0);
                    statement.bindLong(22, constraints.requiresStorageNotLow() ? 1 : 0);
                    statement.bindLong(23, constraints.getContentTriggerUpdateDelayMillis());
                    statement.bindLong(24, constraints.getContentTriggerMaxDelayMillis());
                    java.util.Set<Constraints.ContentUriTrigger> triggers = constraints.getContentUriTriggers();
                    byte[] blob = null;
                    // An empty trigger set leaves the blob null, so column 25 gets NULL rather
                    // than an empty blob.
                    if (triggers.size() != 0) {
                        // The blob holds an int count, then each trigger's URI written with
                        // writeUTF followed by its descendants flag, all after the header that
                        // ObjectOutputStream writes first. For example, two triggers give the
                        // count 2 followed by two URI and flag pairs.
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        ObjectOutputStream objectOutputStream = null;
                        try {
                            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                            objectOutputStream.writeInt(triggers.size());
                            for (Constraints.ContentUriTrigger trigger : triggers) {
                                objectOutputStream.writeUTF(trigger.getUri().toString());
                                objectOutputStream.writeBoolean(trigger.isTriggeredForDescendants());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (objectOutputStream != null) {
                                try {
                                    // Closing the object stream flushes its buffered data into the
                                    // byte stream. That is why toByteArray is called only after
                                    // this finally block.
                                    objectOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                byteArrayOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // If the object stream could not be created, this array may be empty
                        // rather than null, so column 25 gets an empty blob.
                        blob = byteArrayOutputStream.toByteArray();
                    }
                    if (blob == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindBlob(25, blob);
                    }
                } else {
                    // Without a constraints object, all eight constraint columns, 18 to 25, are
                    // bound to NULL.
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                }
                return;
        }
    }
}
