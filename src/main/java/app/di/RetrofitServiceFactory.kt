/*
 * Builds either a FirestoreCommentRepository from message and room source providers, or a
 * RoomService from a Retrofit provider. The constructor used sets type, which decides the branch
 * of get(), and a new object is returned on each call.
 */
package app.di

import app.api.RoomService
import app.feed.FirestoreCommentRepository
import dagger.internal.Factory
import javax.inject.Provider
import repository.MessageSource
import repository.RoomSource
import retrofit2.Retrofit

class RetrofitServiceFactory : Factory<Any> {
  private val type: Int
  private val provider: Provider<*>

  // Second provider for type 0, the module for any other type
  private val dependency: Any

  public constructor(messageSourceProvider: Provider<*>, roomSourceProvider: Provider<*>) {
    type = 0
    provider = messageSourceProvider
    dependency = roomSourceProvider
  }

  public constructor(module: AppModule, retrofitProvider: Provider<*>) {
    type = 1
    dependency = module
    provider = retrofitProvider
  }

  public override fun get(): Any {
    val type = type
    val dependency = dependency
    val provider = provider
    when (type) {
      0 -> {
        val messageSource = provider.get() as MessageSource
        // Provider values are cast when used, so a provider of the wrong kind fails here with
        // ClassCastException rather than at construction.
        val roomSource = (dependency as Provider<*>).get() as RoomSource
        return FirestoreCommentRepository(messageSource, roomSource)
      }
      else -> {
        val retrofit = provider.get() as Retrofit
        val service: RoomService = retrofit.create(RoomService::class.java)
        return service
      }
    }
  }
}
