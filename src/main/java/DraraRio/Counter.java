package DraraRio;

/**
 * Named tally capped at maxCount. Counters are compared by their current count.
 */
public class Counter implements Comparable<Counter> {

  private final String name;      // counter name
  private final Integer maxCount; // maximum count
  private Integer count;          // current count

  // Create a new counter with given id and maximum count.
  public Counter(String id, Integer max) {
    name = id;
    maxCount = max;
    count = 0;
  }

  // Increment counter by one.
  public void increment() {
    // Stops at maxCount instead of overflowing.
    if (this.count < maxCount) 
      count++;
    assert(count >= 1);
  }
  public void decrement() {
	    if (this.count > Integer.MIN_VALUE) 
	      count--;
	  }
  // Return current count.
  public int value() {
    return count;
  }

  // Convert to string representation.
  public String toString() {
    return name + ": " + count;
  }

  // Implement comparable interface.
  public int compareTo(Counter that) {
    if      (this.count < that.count) return -1;
    else if (this.count > that.count) return +1;
    else                              return  0;
  }
  
  /**
   * This bypasses the cap. Callers use it to add a batch of ticks at once.
   */
  public void setcount(int count){
	  this.count = count;
  }
}
