/*
 * Inputs a photo search screen sends: search text, next-page requests and photo taps.
 */
package app.unsplash

interface PhotoInputs : UnsplashAdapter.AdapterListener {
  fun query(text: String)

  fun nextPage()
}
