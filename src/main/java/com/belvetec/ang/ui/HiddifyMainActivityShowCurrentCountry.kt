/*
 * Stops the country section's animation, then shows the detected country's name and matching flag
 * image from an IP lookup result.
 */
package com.belvetec.ang.ui

import com.belvetec.ang.data.model.IPResult
import com.belvetec.ang.data.model.Resource

suspend fun HiddifyMainActivity.showCurrentCountry(it: Resource<IPResult>): Unit? {
    binding.currentCountrySection?.clearAnimation()
    // Callers must pass a Success; any other Resource subtype makes this cast throw
    // ClassCastException.
    binding.currentCountryText?.text=(it as Resource.Success<IPResult>).data.country
    // Flag drawable is looked up by the country code
    return binding.currentCountryImg?.setImageResource(resources.getIdentifier((it as Resource.Success<IPResult>).data.code, "drawable", packageName))
}
