/*
 * Two-argument callback whose variant picks one of three jobs. Variant 0 turns a ResultSheet into
 * a map with string keys, variant 1 acts on one input change, and any other variant turns a
 * DeleteState into a map.
 */
package result;

import Fb.u_2;

import Za.j_2;
import Za.z_2;

import ab.D_2;
import ab.E_2;

import d4.x_2;

import app.ui.dialog3.DeleteState;

public final class SheetSaver implements nb.p_2 {
    public final int variant;

    public SheetSaver(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                H3.s_2 saverScope = (H3.s_2) obj;
                ResultSheet resultSheet = (ResultSheet) obj2;
                ob.l_2.f(saverScope, "$this$mapSaver");
                ob.l_2.f(resultSheet, "sheet");
                // A DeleteConfirmation is stored with its type name, its result paths and its
                // source as an enum name. A permission-denied sheet stores only its type. Any
                // other subtype throws, so a new sheet type needs its own branch here.
                if (resultSheet instanceof ResultSheet.DeleteConfirmation) {
                    ResultSheet.DeleteConfirmation deleteConfirmation = (ResultSheet.DeleteConfirmation) resultSheet;
                    return E_2.B(new j_2("type", "DeleteConfirmation"), new j_2("resultImagePath", deleteConfirmation.resultImagePath), new j_2("destinationType", deleteConfirmation.source.name()));
                } else if (resultSheet instanceof ResultSheet.FileAccessPermissionDenied) {
                    return D_2.y(new j_2("type", "FileAccessPermissionDenied"));
                } else {
                    throw new u_2();
                }
            case 1:
                x_2 change = (x_2) obj;
                ob.l_2.f(change, "change");
                // change.a() is called only when the check against 0L fails; the returned value is
                // the same either way.
                if (!Q3.c_2.d(d4.n_2.f(change, false), 0L)) {
                    change.a();
                }
                return z_2.a;
            default:
                H3.s_2 deleteSaverScope = (H3.s_2) obj;
                DeleteState deleteState = (DeleteState) obj2;
                ob.l_2.f(deleteSaverScope, "$this$mapSaver");
                ob.l_2.f(deleteState, "sheet");
                // Like variant 0, except that the delete state also stores sourceImagePath, giving
                // four entries.
                if (deleteState instanceof DeleteState.DeleteConfirmation) {
                    DeleteState.DeleteConfirmation deleteConfirmation2 = (DeleteState.DeleteConfirmation) deleteState;
                    return E_2.B(new j_2("type", "DeleteConfirmation"), new j_2("sourceImagePath", deleteConfirmation2.sourceImagePath), new j_2("resultImagePath", deleteConfirmation2.resultImagePath), new j_2("destinationType", deleteConfirmation2.source.name()));
                } else if (deleteState instanceof DeleteState.FileAccessPermissionDenied) {
                    return D_2.y(new j_2("type", "FileAccessPermissionDenied"));
                } else {
                    throw new u_2();
                }
        }
    }
}
