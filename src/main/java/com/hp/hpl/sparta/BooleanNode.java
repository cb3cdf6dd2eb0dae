/*
 * Immutable singly linked node holding a Boolean and the node beneath it.
 */
package com.hp.hpl.sparta;

class BooleanNode  {
  final Boolean value;
  final BooleanNode next;

  BooleanNode( Boolean value, BooleanNode next ) {
    this.value = value;
    this.next = next;
  }

}
