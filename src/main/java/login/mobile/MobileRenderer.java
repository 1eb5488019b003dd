/*
 * Restart block that replays LoginMobileScreenKt2.LabelText for the stored mobile string with the
 * changed mask given bit 0.
 */
package login.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MobileRenderer implements Function2 {
    /**
     * The text passed to LabelText; no formatting or null check happens here.
     */
    public final String mobile;
    public final int flags;

    public MobileRenderer(String str, int i) {
        this.mobile = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LoginMobileScreenKt2.LabelText(this.mobile, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
