/* Stand-in for the msaoaidsec native library (the OAID security library that AppProviderImpl loads with
 * System.loadLibrary): empty, so that the load succeeds. build-res.sh builds it into target/native/. */
int msaoaidsec_stand_in;
