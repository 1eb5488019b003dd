/*
 * A Room insertion adapter shared by two tables and chosen by the kind given at construction: kind
 * 0 writes tracking rows and any other value writes banner rows. Room builds the statement from
 * createQuery and then calls bind per entity, with both methods testing kind the same way so
 * placeholders and values stay aligned. For tracking rows, each SystemAndBootTime is split across
 * two columns, and the tracking read calls rebuild it from the same pairs.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.ConfigBannerEntity;

import palette.PaletteTrackingEntity;

import app.utils.data.SystemAndBootTime;

public final class TrackingBannerInsertionAdapter extends EntityInsertionAdapter {
    // Selects the table this adapter writes: 0 tracking, else banner.
    public final int kind;

    public TrackingBannerInsertionAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Any nonzero kind selects the banner table; both inserts replace a conflicting row.
        if (this.kind != 0) {
            return "INSERT OR REPLACE INTO `ConfigBannerEntity` (`name`,`enable`,`action`,`actionData`,`event`,`imageUrl`,`lastUpdated`) VALUES (?,?,?,?,?,?,?)";
        }
        return "INSERT OR REPLACE INTO `PaletteRemoveBackgroundTrackingEntity` (`id`,`token`,`srcImagePath`,`maskImagePath`,`processEstimation`,`insertSystemTime`,`insertBootTime`,`lastFailureSystemTime`,`lastFailureBootTime`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        if (this.kind != 0) {
            ConfigBannerEntity configBannerEntity = (ConfigBannerEntity) obj;
            sQLiteStatement.bindString(1, configBannerEntity.name);
            // enable is stored as 1 for true and 0 for false because SQLite has no boolean type.
            sQLiteStatement.bindLong(2, configBannerEntity.enable ? 1 : 0);
            sQLiteStatement.bindString(3, configBannerEntity.action);
            sQLiteStatement.bindString(4, configBannerEntity.actionData);
            // event is the only banner field null-checked; a null event is written as SQL NULL.
            String str = configBannerEntity.event;
            if (str == null) {
                sQLiteStatement.bindNull(5);
            } else {
                sQLiteStatement.bindString(5, str);
            }
            sQLiteStatement.bindString(6, configBannerEntity.imageUrl);
            sQLiteStatement.bindLong(7, configBannerEntity.lastUpdated);
            return;
        }
        PaletteTrackingEntity paletteTrackingEntity = (PaletteTrackingEntity) obj;
        sQLiteStatement.bindString(1, paletteTrackingEntity.id);
        sQLiteStatement.bindString(2, paletteTrackingEntity.token);
        sQLiteStatement.bindString(3, paletteTrackingEntity.srcImagePath);
        sQLiteStatement.bindString(4, paletteTrackingEntity.maskImagePath);
        // A null processEstimation is bound as SQL NULL and read back as a null Integer by the
        // tracking queries.
        Integer num = paletteTrackingEntity.processEstimation;
        if (num == null) {
            sQLiteStatement.bindNull(5);
        } else {
            sQLiteStatement.bindLong(5, num.intValue());
        }
        // insertTime is read without a null check and always fills columns 6 and 7 as system time
        // then boot time.
        SystemAndBootTime systemAndBootTime = paletteTrackingEntity.insertTime;
        sQLiteStatement.bindLong(6, systemAndBootTime.systemTime);
        sQLiteStatement.bindLong(7, systemAndBootTime.bootTime);
        SystemAndBootTime systemAndBootTime2 = paletteTrackingEntity.lastFailureTime;
        // A present last-failure time fills both of its columns. A null one writes NULL to both,
        // which is the only case the tracking read calls turn back into null, because they test
        // that both columns are NULL.
        if (systemAndBootTime2 != null) {
            sQLiteStatement.bindLong(8, systemAndBootTime2.systemTime);
            sQLiteStatement.bindLong(9, systemAndBootTime2.bootTime);
            return;
        }
        sQLiteStatement.bindNull(8);
        sQLiteStatement.bindNull(9);
    }
}
