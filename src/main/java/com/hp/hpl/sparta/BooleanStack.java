package com.hp.hpl.sparta;

/**
 * A simple stack data structure for Boolean
 * objects.
 */
class BooleanStack  {

  private BooleanNode head = null;
    
  private BooleanStack() {}

  BooleanStack( PrivateConstructorMarker x ) {
    this();
  }

  /**
   * The caller must not pop an empty stack, because head is null then.
   */
  Boolean pop() {
    Boolean value = head.value;
    head = head.next;
    return value;
  }

  void push( Boolean value ) {
    head = new BooleanNode( value, head );
  }

}
