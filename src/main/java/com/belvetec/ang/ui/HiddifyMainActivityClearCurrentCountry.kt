/*
 * Stops the country section's animation, blanks its text and swaps in a transparent image.
 */
package com.belvetec.ang.ui

import com.belvetec.ang.R

suspend fun HiddifyMainActivity.clearCurrentCountry(): Unit? {
    binding.currentCountrySection?.clearAnimation()
    binding.currentCountryText?.text=""
    return binding.currentCountryImg?.setImageResource(R.drawable.transparent_image)
}
