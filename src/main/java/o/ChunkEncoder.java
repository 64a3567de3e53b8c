package o;

public final class ChunkEncoder extends TripletEncoder {
   @Override
   public final void encode(EncodingState state) {
      StringBuilder buffer = new StringBuilder();

      while(state.pos < state.message.length() - state.skipAtEnd) {
         char c = state.message.charAt(state.pos);
         ++state.pos;
         encodeChar(c, buffer);
         if (buffer.length() % 3 == 0) {
            writeNextTriplet(state, buffer);
            int newMode = EncodingUtils.lookAheadTest(state.message, state.pos, 3);
            if (newMode != 3) {
               state.newEncoding = newMode;
               break;
            }
         }
      }

      handleEOD(state, buffer);
   }

   @Override
   final int encodeChar(char c, StringBuilder buffer) {
      if (c == '\r') {
         buffer.append('\u0000');
      } else if (c == '*') {
         buffer.append('\u0001');
      } else if (c == '>') {
         buffer.append('\u0002');
      } else if (c == ' ') {
         buffer.append('\u0003');
      } else if (c >= '0' && c <= '9') {
         buffer.append((char)(c - 48 + 4));
      } else if (c >= 'A' && c <= 'Z') {
         buffer.append((char)(c - 65 + 14));
      } else {
         EncodingUtils.illegalCharacter(c);
      }

      return 1;
   }

   @Override
   final void handleEOD(EncodingState state, StringBuilder buffer) {
      state.updateSymbolInfo(state.codewords.length());
      int available = state.symbolInfo.dataCapacity;
      int count = state.codewords.length();
      int rest = buffer.length();
      if (rest == 2) {
         state.codewords.append('þ');
         state.pos -= 2;
      } else {
         if (rest != 1) {
            return;
         }
         --state.pos;
         if (available - count > 1) {
            state.codewords.append('þ');
         }
      }
      state.newEncoding = 0;
   }

   @Override
   public final int getEncodingMode() {
      return 3;
   }
}
