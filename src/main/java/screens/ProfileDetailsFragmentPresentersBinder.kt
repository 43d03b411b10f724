/*
 * Tells the Moxy MVP library how to create the fragment's presenter and inject it.
 * getPresenterFields returns a single LOCAL field with a null tag for profileSyncPresenter.
 * providePresenter builds a new ProfileSyncerPresenter, and bind assigns it to the lateinit field,
 * which must happen before onViewCreated calls syncProfile.
 */
package screens

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.ProfileSyncerPresenter

class `ProfileDetailsFragment$$PresentersBinder`: PresenterBinder<ProfileDetailsFragment>() {
    inner class profileSyncPresenterBinder : PresenterField<ProfileDetailsFragment>("profileSyncPresenter", PresenterType.LOCAL, null, ProfileSyncerPresenter::class.java) {
        override fun bind(target: ProfileDetailsFragment, presenter: MvpPresenter<*>) {
            target.profileSyncPresenter = presenter as ProfileSyncerPresenter
        }
        override fun providePresenter(delegateProvider: ProfileDetailsFragment): MvpPresenter<*> =
            ProfileSyncerPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<ProfileDetailsFragment>> =
        mutableListOf(profileSyncPresenterBinder())
}
