/*
 * Checks that a Counter built with a cap of 2 stays at 2 after three increments.
 */
package DraraRio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CounterTest {

	@Test
	void incrementStopsAtTheCap() {
		Counter counter = new Counter("Capped", 2);
		counter.increment();
		counter.increment();
		counter.increment();
		assertEquals(2, counter.value());
	}
}
