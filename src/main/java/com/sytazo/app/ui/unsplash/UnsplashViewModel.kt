/*
 * Turns each query or next-page request into a (query, page) item on one subject, whose concatMap
 * runs the page calls one at a time. Each result, or a null response on failure, reaches
 * onPageLoaded on the main thread. The fields currentQuery, currentPage, totalPages and loading
 * are shared between the input methods and that callback. The inputs advance them before the call,
 * and the callback confirms, rolls back or ignores the result.
 */
package com.sytazo.app.ui.unsplash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.AppComponentAccessors
import app.unsplash.PhotoInputs
import autodispose2.AutoDispose
import com.sytazo.app.models.unsplash.UnsplashPhoto
import com.sytazo.app.models.unsplash.UnsplashSearchResponse
import com.sytazo.app.ui.base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Searches Unsplash photos for an event banner (UnsplashBottomSheet), twenty a page
 * (GET https://api.unsplash.com/search/photos through UnsplashRepository); a new query starts at
 * page 1 and nextPage appends the following page. The picked photo is handed to the create form
 * through the store's picker events, and the sheet closes.
 */
class UnsplashViewModel(environment: AppComponentAccessors) : BaseViewModel(environment), PhotoInputs {

    val inputs: PhotoInputs
        get() = this

    private val loader = MutableLiveData<Boolean>()
    private val photos = MutableLiveData<List<UnsplashPhoto>>()
    private val showEmpty = MutableLiveData<Boolean>()
    private val dismiss = MutableLiveData<Boolean>()

    val loaderLiveData: LiveData<Boolean> get() = loader
    val photosLiveData: LiveData<List<UnsplashPhoto>> get() = photos
    val showEmptyLiveData: LiveData<Boolean> get() = showEmpty
    val dismissLiveData: LiveData<Boolean> get() = dismiss

    /**
     * Each item carries the query with the page asked for, so a result can be matched against the
     * query still current when it arrives.
     */
    private val pageRequests = PublishSubject.create<Pair<String, Int>>()

    private var currentQuery: String? = null
    private var currentPage = 0
    /**
     * Unknown until the first response, so the maximum keeps nextPage from stopping early.
     */
    private var totalPages = Int.MAX_VALUE
    private var loading = false

    init {
        // Each request is one page; concatMap keeps the pages in order.
        pageRequests
            .concatMap { request ->
                environment.unsplashService()
                    .loadNotifications(request.second, request.first)
                    .map<Pair<Pair<String, Int>, UnsplashSearchResponse?>> { response -> request to response }
                    .doOnError { e ->
                        loadingDone()
                        // doOnError may run off the main thread, so the toast is posted to the
                        // main thread and loadingDone uses postValue.
                        AndroidSchedulers.mainThread().scheduleDirect { handleErrorToast(e) }
                    }
                    .onErrorResumeNext { _: Throwable -> io.reactivex.rxjava3.core.Observable.empty() }
                    .defaultIfEmpty(request to null)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ result -> onPageLoaded(result.first, result.second) }, { e -> handleErrorToast(e) })
    }

    private fun loadingDone() {
        loading = false
        loader.postValue(false)
    }

    private fun onPageLoaded(request: Pair<String, Int>, response: UnsplashSearchResponse?) {
        loading = false
        loader.value = false
        // A late page of an older query is dropped.
        if (request.first != currentQuery) return
        // A failed page is asked for again on the next nextPage.
        if (response == null) {
            // Example: page 3 fails while currentPage is 3, so currentPage drops to 2 and the next
            // nextPage asks for page 3 again.
            if (request.second == currentPage) currentPage = request.second - 1
            return
        }
        val results = response?.results ?: emptyList()
        totalPages = response?.total_pages ?: currentPage
        // Page 1 replaces the list and later pages append to it, so two full pages of twenty give
        // forty photos.
        val list = if (request.second <= 1) results else (photos.value ?: emptyList()) + results
        photos.value = list
        showEmpty.value = list.isEmpty()
    }

    private fun requestPage(page: Int) {
        val query = currentQuery ?: return
        loading = true
        // query and nextPage may come off the main thread (the search field's debounce).
        loader.postValue(true)
        // Advanced before the answer arrives; onPageLoaded rolls it back if the page fails.
        currentPage = page
        pageRequests.onNext(query to page)
    }

    override fun query(text: String) {
        val query = text.trim()
        if (query.isEmpty()) return
        currentQuery = query
        // Reset so the page count of the previous query can't stop paging the new one.
        totalPages = Int.MAX_VALUE
        requestPage(1)
    }

    override fun nextPage() {
        // loading blocks a second request while one is in flight. Example: after page 3 of 3,
        // currentPage equals totalPages and no further page is asked for.
        if (loading || currentQuery == null || currentPage >= totalPages) return
        requestPage(currentPage + 1)
    }

    override fun onItemClick(photo: UnsplashPhoto) {
        store.pickerEvents.unsplashPhotoPicked.onNext(photo)
        dismiss.value = true
    }
}
