package com.dalrarel.common.ui.features.brands

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.interactor.brand.GetActiveBrandInteract
import com.dalrarel.common.domain.interactor.brand.GetMyBrandsInteract
import com.dalrarel.common.models.brand.Brand
import com.dalrarel.common.persistence.api.brand.IBrandRepo
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.utils.ServiceLocator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BrandsViewModel : ViewModel() {
    val loadOperationResult: MutableLiveData<LoadOperationResultEnum> by lazy {
        MutableLiveData<LoadOperationResultEnum>()
    }
    private val _myBrands: MutableLiveData<List<Brand>> by lazy {MutableLiveData<List<Brand>>()}
    val myBrands: LiveData<List<Brand>>
        get() {
            return _myBrands
        }

    private val _activeBrand: MutableLiveData<Brand> by lazy {MutableLiveData<Brand>()}
    val activeBrand: LiveData<Brand>
        get() {
            return _activeBrand
        }

    /**
     * Null until brands load or when no name matches; with duplicate names the first match wins.
     */
    fun getPrefixByBrandName(name: String): String? {
        return myBrands.value?.find { it.brandName == name }?.prefix
    }

    fun getBrandByPrefix(prefix: String): Brand? {
        return myBrands.value?.find { it.prefix == prefix }
    }

    fun getMyBrands(): Job = viewModelScope.launch {
        loadOperationResult.postValue(LoadOperationResultEnum.LOADING)

        // The lookup key is the class's toString(), which must match the key the repo was
        // registered under; the cast throws if another type is found.
        val brandRepo = ServiceLocator.get(IBrandRepo::class.toString()) as IBrandRepo

        val myBrandsInteractor = GetMyBrandsInteract.getInstance(brandRepo)
        // The list is set directly, which LiveData allows only on the main thread, while the
        // status is posted and arrives later, so observers see the new list before SUCCESS_DATA or
        // SUCCESS_EMPTY.
        myBrandsInteractor.execute(
            onSuccess = { resultList ->
                _myBrands.value = resultList
                loadOperationResult.postValue(
                    if(resultList.isNotEmpty())
                        LoadOperationResultEnum.SUCCESS_DATA
                    else
                        LoadOperationResultEnum.SUCCESS_EMPTY
                )
            },
            onError = {
                loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
            }
        )
    }

    fun getActiveBrand(): Job = viewModelScope.launch {
        val brandRepo = ServiceLocator.get(IBrandRepo::class.toString()) as IBrandRepo

        val activeBrandInteractor = GetActiveBrandInteract.getInstance(brandRepo)
        // A failure clears activeBrand to null, so observers must handle a null brand.
        activeBrandInteractor.execute(
            onSuccess = { activeBrand ->
                _activeBrand.value = activeBrand
            },
            onFailure = {
                _activeBrand.value = null
            }
        )
    }
}
