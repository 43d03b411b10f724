/*
 * Shows three mutually exclusive gender buttons plus next, skip and toolbar navigation, keeping
 * the current choice in selectedGender, which render uses to enable next. Next saves that choice,
 * and skip saves null, to AppSettings.gender before calling onGenderSelected. Toolbar navigation
 * only calls onCancelGenderSelection and saves nothing.
 */
package screens

import android.os.Bundle
import android.view.View

import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.data.SelectedGender
import dk.telvetro.clubsalling.databinding.FragmentLoginGenderBinding
import dk.telvetro.clubsalling.ext.underline

import logic.ScratchpadPresenterView

import org.jetbrains.anko.sdk27.coroutines.onClick

class IDPGenderSelectionFragment : BaseFragment<FragmentLoginGenderBinding>
    (FragmentLoginGenderBinding::inflate), ScratchpadPresenterView {

    /**
     * Stays null until a gender button is tapped; while null, next is disabled.
     */
    var selectedGender: SelectedGender? = null

    /**
     * Receives null when the user skips.
     */
    var onGenderSelected: (SelectedGender?) -> Unit = {}

    var onCancelGenderSelection: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
        // Runs after the listeners are wired, so next starts disabled when nothing is selected
        // yet.
        render()
    }

    private fun configure() {

        binding.toolbarGenderSelector.toolbarNavigationClickListener = {
            onCancelGenderSelection()
        }

        binding.btnNext.onClick {
            // A null selection makes the tap do nothing, even if next were somehow enabled.
            selectedGender?.let {
                saveGenderAndFinish(it)
            }
        }

        binding.btnSkipGender.underline()
        binding.btnSkipGender.onClick {
            saveGenderAndFinish(null)
        }

        // Each gender handler clears the other two buttons by hand so only one shows as selected,
        // then re-renders to enable next.
        binding.btnGenderMale.setOnClickListener {
            binding.btnGenderMale.isSelected = true
            binding.btnGenderFemale.isSelected = false
            binding.btnGenderUndef.isSelected = false
            selectedGender = SelectedGender.Male
            render()
        }

        binding.btnGenderFemale.setOnClickListener {
            binding.btnGenderFemale.isSelected = true
            binding.btnGenderMale.isSelected = false
            binding.btnGenderUndef.isSelected = false
            selectedGender = SelectedGender.Female
            render()
        }

        binding.btnGenderUndef.setOnClickListener {
            binding.btnGenderMale.isSelected = false
            binding.btnGenderFemale.isSelected = false
            binding.btnGenderUndef.isSelected = true
            selectedGender = SelectedGender.Undefined
            render()
        }

    }

    private fun saveGenderAndFinish(gender: SelectedGender?) {
        // Stored before the callback runs, so code reacting to onGenderSelected can already read
        // the new value.
        AppSettings.gender = gender
        onGenderSelected(gender)
    }

    fun render() {
        binding.btnNext.isEnabled = selectedGender != null
    }
}
