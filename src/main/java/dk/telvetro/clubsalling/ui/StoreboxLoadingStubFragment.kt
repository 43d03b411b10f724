/*
 * Empty fragment that shows only the layout its binding inflates.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.databinding.FragmentStoreboxStubBinding

class StoreboxLoadingStubFragment : BaseFragment<FragmentStoreboxStubBinding>(FragmentStoreboxStubBinding::inflate){

}
