/*
 * Subclasses decide whether createRandom returns a new or a shared Random.
 */
package platform

import java.util.Random

/**
 * Supplies the platform's random number generator; subclasses choose which one.
 */
abstract class RandomProvider {
    abstract fun createRandom(): Random
}
