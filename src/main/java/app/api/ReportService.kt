/*
 * Declares the Retrofit endpoints that submit a Report body against a comment, a user or an
 * activity. Each returns a Completable that fails on a non-2xx status.
 */
package app.api

import com.sytazo.app.models.Report

import io.reactivex.rxjava3.core.Completable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ReportService {

    /**
     * A comment is addressed through both its activity and comment ids, and each id is URL-encoded
     * into the path.
     */
    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/comments/{commentId}/report")
    fun reportComment(
        @Path("activityId") activityId: String,
        @Path("commentId") commentId: String,
        @Body report: Report
    ): Completable

    @Headers("Content-type: application/json")
    @POST("users/{userId}/report")
    fun reportUser(
        @Path("userId") userId: String,
        @Body report: Report
    ): Completable

    @Headers("Content-type: application/json")
    @POST("activities/{activityId}/report")
    fun reportActivity(
        @Path("activityId") activityId: String,
        @Body report: Report
    ): Completable

}
