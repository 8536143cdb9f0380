/*
 * Looks up a named group by casting the receiver to MatchNamedGroupCollection and delegating get(name) to it.
 */
package ck;

import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchNamedGroupCollection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.SinceKotlin;

public final class a_2 {
   @Nullable
   @SinceKotlin(
           version = "1.2"
   )
   public static final MatchGroup a(@NotNull MatchGroupCollection $this$groupByName, @NotNull String name) {
      MatchNamedGroupCollection named = $this$groupByName instanceof MatchNamedGroupCollection ? (MatchNamedGroupCollection)$this$groupByName : null;
      // Any receiver that is not a MatchNamedGroupCollection, null included since instanceof is false for null, ends in
      // UnsupportedOperationException.
      if (named == null) {
         throw new UnsupportedOperationException("Retrieving groups by name is not supported on this platform.");
      } else {
         return named.get(name);
      }
   }
}
