package o;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class FileLoader<Data>
  implements ModelLoader
{
  private final FileLoader.FileAccessor<Data> fileAccessor;
  
  @Override
  public final ModelLoader.LoadData buildLoadData(Object paramObject, int paramInt1, int paramInt2, Options paramOptions)
  {
    paramObject = (File)paramObject;
    return new ModelLoader.LoadData<>(new FileKey((File)paramObject), new FileFetcher<>((File)paramObject, fileAccessor));
  }
  
  public FileLoader(FileLoader.FileAccessor<Data> paramFileAccessor)
  {
    fileAccessor = paramFileAccessor;
  }
  
  @Override
  public final boolean handles(Object paramObject)
  {
    return true;
  }
  
  public static class FileFactory<Data>
    implements ModelLoaderFactory<File, Data>
  {
    private final FileLoader.FileAccessor<Data> accessor;
    
    @Override
    public final ModelLoader<File, Data> build(MultiModelLoaderFactory paramMultiModelLoaderFactory)
    {
      return new FileLoader<>(accessor);
    }
    
    public FileFactory(FileLoader.FileAccessor<Data> paramFileAccessor)
    {
      accessor = paramFileAccessor;
    }
  }
  
  public static final class InputStreamFactory
    extends FileLoader.FileFactory<InputStream>
  {
    public InputStreamFactory()
    {
      super(new FileLoader.FileAccessor()
      {
        public static final byte[] unusedSeedBytes = {};
        public static final int unusedSeed;
        public static final byte[] nameTable;
        public static final int unusedOffset;
        private static byte[] dataTable;
        public static final int offset;
        private static char keyMix1;
        private static char keyMix2;
        private static char keyMix3;
        private static char keyMix4;
        
        // Builds a string from dataTable, walking it from the given offsets.
        private static void decodeInto(short paramShort, byte paramByte1, byte paramByte2, Object[] paramArrayOfObject)
        {
          int length = paramByte1 * 7 + 16;
          byte[] table = dataTable;
          int index = paramByte2 + 4;
          int value = 106 - paramShort;
          byte[] arrayOfByte = new byte[length];
          int last = length - 1;
          int position;
          if (table == null)
          {
            value = last - index - 4;
            position = 0;
          }
          else
          {
            position = 0;
          }
          for (;;)
          {
            arrayOfByte[position] = ((byte)value);
            index++;
            if (position == last)
            {
              paramArrayOfObject[0] = new String(arrayOfByte, 0);
              return;
            }
            position++;
            value = value - table[index] - 4;
          }
        }
        
        // Builds a string from nameTable, walking it from the given offsets.
        private static String decodeName(byte paramByte, short paramShort, int paramInt)
        {
          int length = 20 - paramByte * 15;
          int value = paramInt * 46 + 73;
          byte[] table = nameTable;
          int index = 22 - paramShort * 19;
          byte[] arrayOfByte = new byte[length];
          int last = length - 1;
          int position;
          if (table == null)
          {
            value = index + last;
            position = 0;
          }
          else
          {
            position = 0;
          }
          for (;;)
          {
            arrayOfByte[position] = ((byte)value);
            index++;
            int next = position + 1;
            if (position == last) {
              return new String(arrayOfByte, 0);
            }
            value += table[index];
            position = next;
          }
        }
        
        // Builds a string from unusedSeedBytes, walking it from the given offsets.
        private static String decodeNameAlt(short paramShort, byte paramByte1, short paramShort1)
        {
          int index = paramShort * 27 + 4;
          int value = paramByte1 * 15 + 82;
          byte[] arrayOfByte1 = unusedSeedBytes;
          int length = 48 - paramShort1 * 20;
          byte[] arrayOfByte2 = new byte[length];
          int last = length - 1;
          int position = 0;
          if (arrayOfByte1 == null)
          {
            int start = index;
            index++;
            value = last + start;
          }
          for (;;)
          {
            arrayOfByte2[position] = ((byte)value);
            if (position == last) {
              return new String(arrayOfByte2, 0);
            }
            position++;
            byte step = arrayOfByte1[index];
            index++;
            value += step;
          }
        }
        
        // Decrypts the character pairs with the keyMix values and keeps the first paramInt characters.
        private static void decodeChars(int paramInt, char[] paramArrayOfChar, Object[] paramArrayOfObject)
        {
          DecodeState localDecodeState = new DecodeState();
          char[] arrayOfChar = new char[paramArrayOfChar.length];
          localDecodeState.index = 0;
          char[] arrayOfChar1 = new char[2];
          while (localDecodeState.index < paramArrayOfChar.length)
          {
            arrayOfChar1[0] = paramArrayOfChar[localDecodeState.index];
            arrayOfChar1[1] = paramArrayOfChar[(localDecodeState.index + 1)];
            int j = 58224;
            for (int i = 0; i < 16; i++)
            {
              arrayOfChar1[1] -= arrayOfChar1[0] + j ^ (arrayOfChar1[0] << 4) + (char)(int)(keyMix4 ^ 0x1059d5a76eef6d95L) ^ (arrayOfChar1[0] >>> 5) + (char)(int)(keyMix2 ^ 0x1059d5a76eef6d95L);
              arrayOfChar1[0] -= arrayOfChar1[1] + j ^ (arrayOfChar1[1] << 4) + (char)(int)(keyMix3 ^ 0x1059d5a76eef6d95L) ^ (arrayOfChar1[1] >>> 5) + (char)(int)(keyMix1 ^ 0x1059d5a76eef6d95L);
              j -= 40503;
            }
            arrayOfChar[localDecodeState.index] = arrayOfChar1[0];
            arrayOfChar[(localDecodeState.index + 1)] = arrayOfChar1[1];
            localDecodeState.index += 2;
          }
          paramArrayOfObject[0] = new String(arrayOfChar, 0, paramInt);
        }
        
        static
        {
          unusedSeed = 138;
          nameTable = new byte[] {};
          unusedOffset = 158;
          dataTable = new byte[] {};
          offset = 23;
          keyMix1 = 25889;
          keyMix2 = 424;
          keyMix3 = 28038;
          keyMix4 = 26815;
        }
        
        @Override
        public final void close(Object paramObject)
          throws IOException
        {
          ((InputStream)paramObject).close();
        }
        
        // Runs a reflective integrity check, refreshing its cached result when it is missing or stale.
        @Override
        public final Class<InputStream> getDataClass()
        {
          try
          {
            Object[] cached;
            checked:
            {
              refresh:
              {
                try
                {
                  Class holder = (Class)ReflectionHelper.read((ViewConfiguration.getJumpTapTimeout() >> 16) + 85, (char)View.MeasureSpec.getSize(0), 18 - View.MeasureSpec.makeMeasureSpec(0, 0));
                  byte first = (byte)(nameTable[6] + 1);
                  byte second = (byte)-nameTable[6];
                  long stamp = holder.getField(decodeName(first, second, (byte)(second - 1))).getLong(null);
                  if (stamp == -1L) {
                    break refresh;
                  }
                  int clockClassLength = 22 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                  char[] clockClassChars = {};
                  Object[] clockClassOut = new Object[1];
                  decodeChars(clockClassLength, clockClassChars, clockClassOut);
                  Class<?> clockClass = Class.forName((String)clockClassOut[0]);
                  long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                  int clockMethodLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 16;
                  char[] clockMethodChars = {};
                  Object[] clockMethodOut = new Object[1];
                  decodeChars(clockMethodLength, clockMethodChars, clockMethodOut);
                  if (stamp + 2015L < ((Long)clockClass.getDeclaredMethod((String)clockMethodOut[0]).invoke(null)).longValue()) {
                    break refresh;
                  }
                }
                catch (Exception localException)
                {
                  throw new RuntimeException();
                }
                int holderId = 84 - TextUtils.lastIndexOf("", '0');
                float minVolume = AudioTrack.getMinVolume();
                float complexValue = TypedValue.complexToFloat(0);
                Class holder = (Class)ReflectionHelper.read(holderId, (char)(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 18 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1));
                byte[] names = nameTable;
                byte first = (byte)-names[6];
                cached = (Object[])holder.getField(decodeName(first, (byte)(first - 1), (byte)-names[6])).get(null);
                break checked;
              }
              int contextClassLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 26;
              char[] contextClassChars = {};
              Object[] contextClassOut = new Object[1];
              decodeChars(contextClassLength, contextClassChars, contextClassOut);
              Class<?> contextClass = Class.forName((String)contextClassOut[0]);
              int contextMethodLength = TextUtils.lastIndexOf("", '0', 0, 0) + 19;
              char[] contextMethodChars = {};
              Object[] contextMethodOut = new Object[1];
              decodeChars(contextMethodLength, contextMethodChars, contextMethodOut);
              Context context = (Context)contextClass.getMethod((String)contextMethodOut[0]).invoke(null, (Object[])null);
              if (context != null) {
                context = context.getApplicationContext();
              }
              if (context == null) {
                return InputStream.class;
              }
              int hash;
              try
              {
                Object[] hashArgs = { this };
                byte hashFirst = (byte)dataTable[25];
                byte hashSecond = (byte)hashFirst;
                Object[] hashClassOut = new Object[1];
                decodeInto(hashFirst, hashSecond, (byte)(hashSecond | 0x24), hashClassOut);
                Class<?> hashClass = Class.forName((String)hashClassOut[0]);
                byte methodFirst = (byte)dataTable[9];
                byte methodSecond = (byte)dataTable[25];
                Object[] hashMethodOut = new Object[1];
                decodeInto(methodFirst, methodSecond, (byte)(methodSecond | 0x15), hashMethodOut);
                hash = ((Integer)hashClass.getMethod((String)hashMethodOut[0], Object.class).invoke(null, hashArgs)).intValue();
              }
              catch (Throwable localThrowable)
              {
                Throwable cause = localThrowable.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw localThrowable;
              }
              try
              {
                Object[] lookupArgs = new Object[3];
                lookupArgs[2] = 4;
                lookupArgs[1] = hash;
                lookupArgs[0] = context;
                byte lookupFirst = (byte)-unusedSeedBytes[14];
                byte lookupSecond = (byte)lookupFirst;
                Class<?> lookupClass = Class.forName(decodeNameAlt(lookupFirst, lookupSecond, (byte)(lookupSecond - 1)));
                byte methodFirst = (byte)(unusedSeedBytes[14] + 1);
                String lookupMethod = decodeNameAlt(methodFirst, (byte)methodFirst, (byte)-unusedSeedBytes[14]);
                Class[] parameterTypes = new Class[3];
                byte typeFirst = (byte)-dataTable[32];
                byte typeSecond = (byte)dataTable[9];
                byte typeThird = (byte)dataTable[7];
                Object[] typeOut = new Object[1];
                decodeInto(typeFirst, typeSecond, typeThird, typeOut);
                parameterTypes[0] = Class.forName((String)typeOut[0]);
                parameterTypes[1] = int.class;
                parameterTypes[2] = int.class;
                cached = (Object[])lookupClass.getMethod(lookupMethod, parameterTypes).invoke(null, lookupArgs);
              }
              catch (Throwable localThrowable)
              {
                Throwable cause = localThrowable.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw localThrowable;
              }
              int storeHolderId = TextUtils.lastIndexOf("", '0', 0) + 86;
              char storeKey = (char)Color.blue(0);
              long elapsedNanos = SystemClock.elapsedRealtimeNanos();
              Class storeHolder = (Class)ReflectionHelper.read(storeHolderId, storeKey, 19 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1));
              byte[] names = nameTable;
              byte first = (byte)-names[6];
              storeHolder.getField(decodeName(first, (byte)(first - 1), (byte)-names[6])).set(null, cached);
              long now;
              try
              {
                int clockClassLength = 21 - TextUtils.indexOf("", '0', 0, 0);
                char[] clockClassChars = {};
                Object[] clockClassOut = new Object[1];
                decodeChars(clockClassLength, clockClassChars, clockClassOut);
                Class<?> clockClass = Class.forName((String)clockClassOut[0]);
                int clockMethodLength = (KeyEvent.getMaxKeyCode() >> 16) + 15;
                char[] clockMethodChars = {};
                Object[] clockMethodOut = new Object[1];
                decodeChars(clockMethodLength, clockMethodChars, clockMethodOut);
                now = ((Long)clockClass.getDeclaredMethod((String)clockMethodOut[0]).invoke(null)).longValue();
              }
              catch (Exception localException)
              {
                throw new RuntimeException();
              }
              Long stamp = now;
              int stampHolderId = 85 - KeyEvent.getDeadChar(0, 0);
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              Class stampHolder = (Class)ReflectionHelper.read(stampHolderId, (char)(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), (android.os.Process.myTid() >> 22) + 18);
              byte[] stampNames = nameTable;
              byte stampFirst = (byte)(stampNames[6] + 1);
              byte stampSecond = (byte)-stampNames[6];
              stampHolder.getField(decodeName(stampFirst, stampSecond, (byte)(stampSecond - 1))).set(null, stamp);
            }
            int expected = ((int[])cached[1])[0];
            int actual = ((int[])cached[0])[0];
            if (actual != expected)
            {
              List results = new ArrayList<>();
              Object firstResult;
              try
              {
                Object[] args = { cached };
                firstResult = ((Class)ReflectionHelper.read(1226 - MotionEvent.axisFromString(""), (char)(ViewConfiguration.getTapTimeout() >> 16), 48 - View.MeasureSpec.getMode(0))).getMethod("write", Object[].class).invoke(null, args);
              }
              catch (Throwable localThrowable)
              {
                Throwable cause = localThrowable.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw localThrowable;
              }
              results.add(firstResult);
              Object secondResult;
              try
              {
                Object[] args = { cached };
                secondResult = ((Class)ReflectionHelper.read(TextUtils.lastIndexOf("", '0') + 1228, (char)TextUtils.getTrimmedLength(""), 48 - View.resolveSizeAndState(0, 0, 0))).getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
              }
              catch (Throwable localThrowable)
              {
                Throwable cause = localThrowable.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw localThrowable;
              }
              results.add(secondResult);
              Toast.makeText(null, actual + ((Integer)null).intValue(), 1).show();
            }
            return InputStream.class;
          }
          catch (Throwable localThrowable)
          {
            throw rethrowUnchecked(localThrowable);
          }
        }
        
        @Override
        public final Object open(File paramFile)
          throws FileNotFoundException
        {
          return new FileInputStream(paramFile);
        }
        
        private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable paramThrowable)
          throws T
        {
          throw (T)paramThrowable;
        }
      });
    }
  }
  
  public static final class ParcelFileDescriptorFactory
    extends FileLoader.FileFactory<ParcelFileDescriptor>
  {
    public ParcelFileDescriptorFactory()
    {
      super(new FileLoader.FileAccessor()
      {
        @Override
        public final void close(Object paramObject)
          throws IOException
        {
          ((ParcelFileDescriptor)paramObject).close();
        }
        
        @Override
        public final Class<ParcelFileDescriptor> getDataClass()
        {
          return ParcelFileDescriptor.class;
        }
        
        @Override
        public final Object open(File paramFile)
          throws FileNotFoundException
        {
          return ParcelFileDescriptor.open(paramFile, ParcelFileDescriptor.MODE_READ_ONLY);
        }
      });
    }
  }
  
  public static abstract interface FileAccessor<Data>
  {
    public abstract Class<Data> getDataClass();
    
    public abstract void close(Data paramData)
      throws IOException;
    
    public abstract Data open(File paramFile)
      throws FileNotFoundException;
  }
  
  static final class FileFetcher<Data>
    implements DataFetcher<Data>
  {
    private Data data;
    private final FileLoader.FileAccessor<Data> fileLoader;
    private final File fileStr;
    
    @Override
    public final void loadData(Priority paramPriority, DataFetcher.DataCallback<? super Data> paramDataCallback)
    {
      try
      {
        Data localData = fileLoader.open(fileStr);
        data = localData;
        paramDataCallback.onDataReady(localData);
        return;
      }
      catch (FileNotFoundException localFileNotFoundException)
      {
        paramDataCallback.onLoadFailed(localFileNotFoundException);
      }
    }
    
    @Override
    public final void cleanup()
    {
      Data localObject = data;
      if (localObject != null) {
        try
        {
          fileLoader.close(localObject);
          return;
        }
        catch (IOException localIOException) {}
      }
    }
    
    FileFetcher(File paramFile, FileLoader.FileAccessor<Data> paramFileAccessor)
    {
      fileStr = paramFile;
      fileLoader = paramFileAccessor;
    }
    
    @Override
    public final void cancel() {}
    
    @Override
    public final Class<Data> getDataClass()
    {
      return fileLoader.getDataClass();
    }
    
    @Override
    public final DataSource getDataSource()
    {
      return DataSource.LOCAL;
    }
  }
}
