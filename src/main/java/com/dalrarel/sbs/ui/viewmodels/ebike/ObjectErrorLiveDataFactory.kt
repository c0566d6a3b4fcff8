/*
 * Supplies a new, empty MutableLiveData for the error list returned by the server after error
 * codes are published.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import androidx.lifecycle.MutableLiveData
import com.dalrarel.common.models.objects.ObjectError

internal object ObjectErrorLiveDataFactory : kotlin.jvm.functions.Function0<MutableLiveData<List<ObjectError>>> {
    override fun invoke(): MutableLiveData<List<ObjectError>> =
        MutableLiveData()
}
