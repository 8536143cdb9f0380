/*
 * Looks up a named group by casting the receiver to q_2 and delegating get(name) to it.
 */
package ck;

import bk.o_2;
import bk.p_2;
import bk.q_2;

import bl.l_2;
import bl.m_2;

import mi.j1_2;

public final class a_2 {
   @m_2
   @j1_2(
           version = "1.2"
   )
   public static final o_2 a(@l_2 p_2 $this$groupByName, @l_2 String name) {
      q_2 named = $this$groupByName instanceof q_2 ? (q_2)$this$groupByName : null;
      // Any receiver that is not a q_2, null included since instanceof is false for null, ends in
      // UnsupportedOperationException.
      if (named == null) {
         throw new UnsupportedOperationException("Retrieving groups by name is not supported on this platform.");
      } else {
         return named.get(name);
      }
   }
}
