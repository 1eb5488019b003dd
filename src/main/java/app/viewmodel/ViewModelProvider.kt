package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import kotlin.reflect.KClass

class ViewModelProvider(
    val store: ViewModelStore,
    val factory: Factory,
    val extras: CreationExtras,
) {

    fun getViewModel(modelClass: KClass<*>, key: String): ViewModel {
        val viewModel = store.get(key) as ViewModel?
        if (modelClass.isInstance(viewModel)) {
            (factory as? OnRequeryFactory)?.onRequery(viewModel!!)
            return viewModel as ViewModel
        }
        // The extras are copied so that each request adds its own key without changing the shared
        // extras.
        val modelExtras = MutableCreationExtras(extras)
        modelExtras.extrasMap[androidx.lifecycle.ViewModelProvider.VIEW_MODEL_KEY] = key
        val newViewModel = try {
            factory.create(modelClass, modelExtras)
        } catch (e: AbstractMethodError) {
            // AbstractMethodError means the factory does not implement that overload at runtime,
            // so the next one is tried.
            try {
                factory.create(modelClass.java, modelExtras)
            } catch (e: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        // a replaced view model gets cleared
        store.put(key, newViewModel)
        return newViewModel
    }
}
