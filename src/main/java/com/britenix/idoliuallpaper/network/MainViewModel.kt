/*
 * Wraps API calls for the screens. getLatest and getSearch return LiveData that emits loading,
 * then success or error. addView sends a request and ignores its result and any failure.
 */
package com.britenix.idoliuallpaper.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.britenix.idoliuallpaper.model.ModelLatest
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    fun getLatest(params: Map<String, String>) = request { getLatest(params) }

    fun getSearch(params: Map<String, String>) = request { getSearch(params) }

    fun addView(params: Map<String, String>) {
        viewModelScope.launch {
            try {
                RetrofitBuilder.build().addView(params)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Each call builds a new LiveData whose request runs when it is first observed, so every
     * getLatest or getSearch call makes its own request.
     */
    private fun request(call: suspend ApiServices.() -> ModelLatest): LiveData<Resource<ModelLatest?>> = liveData {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(RetrofitBuilder.build().call()))
        } catch (e: Exception) {
            emit(Resource.error(null))
        }
    }
}
