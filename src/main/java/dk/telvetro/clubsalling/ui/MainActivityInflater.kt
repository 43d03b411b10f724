/*
 * Builds the main activity's view binding from a given layout inflater, as a function object.
 */
package dk.telvetro.clubsalling.ui

import android.view.LayoutInflater
import dk.telvetro.clubsalling.databinding.ActivityMainBinding

internal object MainActivityInflater : (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)
}
