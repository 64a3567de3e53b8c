package o;

public abstract class AudioSpec {

    /** Builder used to create AudioSpec. */
    public abstract static class Builder {

        public abstract Builder setSourceType(int sourceType);

        public abstract Builder setSource(AudioSourceInfo source);

        /** Builds the AudioSpec from the builder. */
        public abstract AudioSpec build();
    }

    public abstract int getSourceType();

    public abstract String getMimeType();

    public abstract AudioSourceInfo getSource();

}
