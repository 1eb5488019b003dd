/*
 * Returns the view model stored under a key, creating one when the stored value is missing or of
 * another class. Creation hands the factory a copy of the extras plus the key, falls back from b
 * to c to a on AbstractMethodError, then stores the result and calls f() on any value it replaced.
 */
package app.viewmodel

import androidx.lifecycle.Q_2
import androidx.lifecycle.T_2
import androidx.lifecycle.U_2
import app.webview.WebViewContentHolder
import kotlin.reflect.KClass

class ViewModelProvider(
    val store: U_2,
    val factory: T_2.b_2,
    val extras: CreationExtras,
) {

    fun getViewModel(modelClass: KClass<*>, key: String): Q_2 {
        val viewModel = store.a[key] as Q_2?
        if (modelClass.isInstance(viewModel)) {
            (factory as? T_2.d_2)?.d(viewModel!!)
            return viewModel as Q_2
        }
        // A copy, so adding the key leaves the provider's own extras unchanged.
        val modelExtras = MutableCreationExtras(extras)
        modelExtras.extrasMap[WebViewContentHolder.VIEW_MODEL_KEY] = key
        val newViewModel = try {
            factory.b(modelClass, modelExtras)
        } catch (e: AbstractMethodError) {
            try {
                factory.c(modelClass.java, modelExtras)
            } catch (e: AbstractMethodError) {
                factory.a(modelClass.java)
            }
        }
        // a replaced view model gets cleared
        (store.a.put(key, newViewModel) as Q_2?)?.f()
        return newViewModel
    }
}
