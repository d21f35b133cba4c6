/** The app's TLS runs on the JDK's provider, as the backend replacement's does. */
@ConscryptMode(ConscryptMode.Mode.OFF)
package com.mitador.locas;

import org.robolectric.annotation.ConscryptMode;
