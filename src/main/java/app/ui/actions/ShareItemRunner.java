/*
 * Runs one of four actions from three captured objects, chosen by kind. These are reporting a
 * title result and then dismissing a screen, resetting a save state and then sharing a file,
 * opening the home item that matches a banner, or logging a share event and then sharing a
 * payload's file.
 */
package app.ui.actions;

import app.analytics.EventHandler;
import app.talravio.files.SharePayload;
import bottomsheet.ScreenNavigator;
import app.jobs.PaletteResultViewModel;
import app.sections.ItemClickHandler;
import app.sections.PaletteHomeBannerItem;
import app.sections.PaletteHomeItem;
import app.request.params.ParamSpec;
import app.state3.MutableState;
import app.ui3.FileShareHelper;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareItemRunner implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object payload;

    public ShareItemRunner(Object owner, Object target, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The title result is reported before the screen is dismissed.
                MeltevexDao.TitleResult titleResult = new MeltevexDao.TitleResult(((MeltevexDao.Wrapper) this.target).item.getTitle());
                ((ApiErrorCode) this.owner).invoke(titleResult);
                ((ScreenNavigator) this.payload).dismiss();
                return Unit.INSTANCE;
            case 1:
                ((PaletteResultViewModel) this.owner).fileSaveStateManager.reset();

                ((FileShareHelper) this.target).shareFilePath((String) this.payload);

                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.payload).setValue(Boolean.TRUE);
                for (PaletteHomeItem captureItem : PaletteHomeItem.items) {
                    // The first item, in the order of items, whose title equals the banner's title
                    // under == is passed to the click handler, and that ends the call.
                    if (captureItem.title == ((PaletteHomeBannerItem) this.target).title) {
                        ((ItemClickHandler) this.owner).invoke(captureItem);
                        return Unit.INSTANCE;
                    }
                }
                // Reaching this line means no item matched, so the call throws instead of
                // returning.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            default : {
                ((EventHandler) this.owner).sendEvent(new ParamSpec("talravio_share_item"));
                ((FileShareHelper) this.target).shareFilePath(((SharePayload) this.payload).filePath);
                return Unit.INSTANCE;
            }
        }
    }
}
