package dk.telvetro.clubsalling

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun givenIdsResolveInTheLinkedResources() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("dk.telvetro.clubsalling:string/app_name", context.resources.getResourceName(R.string.app_name))
        assertEquals(2131886382, R.string.app_name)
    }
}
