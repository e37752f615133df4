/*
 * Provides the calling thread's ThreadLocalRandom as the RandomProvider's Random.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import platform.RandomProvider

class ThreadLocalRandomProvider : RandomProvider() {
    override fun createRandom(): Random = ThreadLocalRandom.current()
}
