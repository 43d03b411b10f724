package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.HeimdalBackend

// Blocking call; any failure is ignored
fun callEnsureOnStellar() {
	try {
		// execute() blocks the calling thread, and Android rejects network I/O on the main thread.
		HeimdalBackend.clubSallingService.ensureOnStellar().execute()
	}
	catch (ignore: Throwable) {
	}

}
