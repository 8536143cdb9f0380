/*
 * Bitwise and, or, xor and inverse for byte and short values: each operand is widened to int, the
 * operator is applied, and the result is cast back to the narrow type. The cast keeps only the low
 * 8 or 16 bits, so no result can leave the type's range.
 */
package cj;

import kotlin.SinceKotlin;

public final class a_2 {
   @kotlin.internal.InlineOnly
   @SinceKotlin(
           version = "1.1"
   )
   public static final byte a(byte $this$and, byte other) {
      // Example: (byte)0xF0 is -16 and widens to 0xFFFFFFF0; and-ing with 60 (0x3C) gives 0x30,
      // which is 48, so the cast back changes nothing.
      return (byte)($this$and & other);
   }

   @kotlin.internal.InlineOnly
   @SinceKotlin(
           version = "1.1"
   )
   public static final short b(short $this$and, short other) {
      return (short)($this$and & other);
   }

   @kotlin.internal.InlineOnly
   @SinceKotlin(
           version = "1.1"
   )
   public static final byte e(byte $this$or, byte other) {
      return (byte)($this$or | other);
   }

   @kotlin.internal.InlineOnly
   @SinceKotlin(
           version = "1.1"
   )
   public static final short f(short $this$or, short other) {
      return (short)($this$or | other);
   }

   @kotlin.internal.InlineOnly
   @SinceKotlin(
           version = "1.1"
   )
   public static final byte g(byte $this$xor, byte other) {
      return (byte)($this$xor ^ other);
   }

   @kotlin.internal.InlineOnly
   @SinceKotlin(
           version = "1.1"
   )
   public static final short h(short $this$xor, short other) {
      return (short)($this$xor ^ other);
   }

   @kotlin.internal.InlineOnly
   @SinceKotlin(
           version = "1.1"
   )
   public static final byte c(byte $this$inv) {
      // The inverse also flips the sign-extended upper bits; the cast drops them again, so
      // ~(byte)5 is int -6, which fits as byte -6.
      return (byte)(~$this$inv);
   }

   @kotlin.internal.InlineOnly
   @SinceKotlin(
           version = "1.1"
   )
   public static final short d(short $this$inv) {
      return (short)(~$this$inv);
   }
}
